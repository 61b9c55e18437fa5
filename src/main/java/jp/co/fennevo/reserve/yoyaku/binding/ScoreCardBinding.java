/*
 * Abstract binding for a score card laid out in a RelativeLayout. It holds a score table, front
 * and back tables and a header table, spread across left and right vertical ScrollViews and
 * horizontal header and footer scroll views. The constructor stores each argument in its final
 * field, and the class declares no layout variables.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ScoreCardBinding extends ViewDataBinding {

    @NonNull
    public final HorizontalScrollView footerScroll;

    @NonNull
    public final TableLayout headerTable;

    @NonNull
    public final TableLayout backTable;

    @NonNull
    public final TableLayout frontTable;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ScrollView rightScroll;

    @NonNull
    public final ScrollView leftScroll;

    @NonNull
    public final TableLayout scoreTable;

    @NonNull
    public final HorizontalScrollView headerScroll;

    /**
     * Mapping is by position: the first TableLayout argument becomes scoreTable, and frontTable
     * and backTable come last, after the root RelativeLayout.
     */
    protected ScoreCardBinding(Object varDataBinding, View root, int varCount, TableLayout tableLayout, ScrollView scrollView, ScrollView scrollView2, HorizontalScrollView headerScroll, HorizontalScrollView footerScroll, TableLayout headerTable, RelativeLayout relativeLayout, TableLayout frontTable, TableLayout backTable) {
        super(varDataBinding, root, varCount);
        this.scoreTable = tableLayout;
        this.leftScroll = scrollView;
        this.rightScroll = scrollView2;
        this.headerScroll = headerScroll;
        this.footerScroll = footerScroll;
        this.headerTable = headerTable;
        this.rootLayout = relativeLayout;
        this.frontTable = frontTable;
        this.backTable = backTable;
    }
}
