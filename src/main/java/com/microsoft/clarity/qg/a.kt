package com.microsoft.clarity.qg

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.telmex.mitelmex.R

/** One question of the McAfee landing's FAQ (shortened name): tapping the question shows or hides its answer. */
class a(context: Context, attrs: AttributeSet?, question: String, answer: String) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.item_mcafee_faq, this)
        val answerView = findViewById<TextView>(R.id.tv_mcafee_faq_answer)
        answerView.text = answer
        findViewById<TextView>(R.id.tv_mcafee_faq_question).apply {
            text = question
            setOnClickListener { answerView.visibility = if (answerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        }
    }
}
