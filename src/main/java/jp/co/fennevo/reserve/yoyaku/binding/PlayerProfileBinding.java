/*
 * Abstract binding for a profile layout fed by a SearchResultsPlanItem. It shows name, age,
 * handicap and club text, five icons, a bio line and seven stat values, grouped under a header
 * ConstraintLayout and a stats LinearLayout. Concrete subclasses implement setProfileModel to
 * attach the model. The constructor maps views to fields purely by argument position, so the
 * caller's argument order decides which view each field points to.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.presentation.search.SearchResultsPlanItem;

public abstract class PlayerProfileBinding extends ViewDataBinding {

    /**
     * Model read by the layout's expressions; protected so the subclass implementing
     * setProfileModel can hold it.
     */
    protected SearchResultsPlanItem profileModel;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final TextView bioText;

    @NonNull
    public final TextView clubText;

    @NonNull
    public final ImageView iconExtra;

    @NonNull
    public final ImageView iconHome;

    @NonNull
    public final ImageView iconMail;

    @NonNull
    public final ImageView iconMap;

    @NonNull
    public final ImageView iconScore;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statValue1;

    @NonNull
    public final TextView statValue2;

    @NonNull
    public final TextView statValue3;

    @NonNull
    public final TextView statValue4;

    @NonNull
    public final TextView statValue5;

    @NonNull
    public final TextView statValue6;

    @NonNull
    public final TextView statValue7;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView handicapText;

    /**
     * Matching is by position, not by name. For example, the argument named imageView becomes
     * iconHome and mapView2 becomes iconMap. Reordering this parameter list would silently swap
     * icons or texts.
     */
    protected PlayerProfileBinding(Object varDataBinding, View root, int varCount, ImageView mapView, View statsView4, View statsView5, ImageView imageView, ImageView mapView2, ImageView scoreView, ImageView imageView2, ImageView mailView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2, LinearLayout linearLayout, LinearLayout layout, LinearLayout layout2, LinearLayout linearLayout2, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        super(varDataBinding, root, varCount);
        this.iconHome = imageView;
        this.iconMap = mapView2;
        this.iconScore = scoreView;
        this.iconExtra = imageView2;
        this.iconMail = mailView;
        this.nameText = textView;
        this.ageText = textView2;
        this.handicapText = textView3;
        this.clubText = textView4;
        this.headerLayout = constraintLayout;
        // statsLayout receives linearLayout2, the fourth LinearLayout argument, not the first.
        this.statsLayout = linearLayout2;
        // The seven stat values follow the bio text in argument order, textView7 through
        // textView13.
        this.bioText = textView6;
        this.statValue1 = textView7;
        this.statValue2 = textView8;
        this.statValue3 = textView9;
        this.statValue4 = textView10;
        this.statValue5 = textView11;
        this.statValue6 = textView12;
        this.statValue7 = textView13;
    }

    public abstract void setProfileModel(SearchResultsPlanItem profileModel);
}
