package com.microsoft.clarity.qg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telmex.mitelmex.R

/** One feature of a McAfee product (shortened name): its title over its description. */
class b(context: Context, attrs: AttributeSet?, title: String, description: String) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.item_mcafee_feature, this)
        findViewById<TextView>(R.id.tv_mcafee_feature_title).text = title
        findViewById<TextView>(R.id.tv_mcafee_feature_description).text = description
    }
}
