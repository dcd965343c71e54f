// Stand-in for com.wang.avi.AVLoadingIndicatorView (the AVLoadingIndicatorView library is not served
// here): a plain View, with the constructors code and the layout inflater use.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
