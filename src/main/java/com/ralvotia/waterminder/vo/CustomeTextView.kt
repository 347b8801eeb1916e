/*
 * A plain AppCompatTextView subclass; @JvmOverloads emits the one-, two- and three-argument Java
 * constructors, so layouts can inflate it.
 */
package com.ralvotia.waterminder.vo

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
