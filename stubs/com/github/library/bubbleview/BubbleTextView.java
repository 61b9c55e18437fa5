/*
 * Stand-in for bubbleview's com.github.library.bubbleview.BubbleTextView (the library is not
 * served here). The app only shows and hides it, so it is a plain TextView: it shows its text
 * and background as the layout sets them, without the library's drawn bubble and arrow.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BubbleTextView extends TextView {

    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
