/*
 * Lets the user type or edit a name and returns it to the caller. The starting text comes from the
 * intent's name extra. Done sends the typed text back under the same name key with RESULT_OK,
 * while Cancel and Back close without setting a result. Views are looked up before the typefaces
 * are applied, since applyTypefaces reads them.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.wear.widget.BoxInsetLayout;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;

import helpers.FontHelper;

public final class NameInputActivity extends BaseActivity{
    private Bundle extras;
    private String initialName = "";
    private EditText nameEdit;
    private AppCompatTextView cancelText;
    private AppCompatTextView doneText;
    private FrameLayout frame;
    private BoxInsetLayout boxLayout;
    private WMApplication application3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_name_input);
        this.extras = this.getIntent().getExtras();
        // The intent must carry extras. A missing name extra becomes the text "null" through
        // String.valueOf, so only an empty string shows the hint.
        this.initialName = String.valueOf(this.extras.get("name"));
        this.application3 = WMApplication.Companion.getInstance();
        this.nameEdit = findViewById(R.id.edt_name);
        this.cancelText = findViewById(R.id.txt_cancel);
        this.doneText = findViewById(R.id.txt_done);
        this.frame = findViewById(R.id.frameLayout);
        this.boxLayout = findViewById(R.id.layoutBox);
        EditText editText = this.nameEdit;
        editText.requestFocus();
        if (this.initialName.length() == 0) {
            editText = this.nameEdit;
            String hint = this.getResources().getString(R.string.str_enter_name);
            editText.setHint(hint);
        } else {
            editText = this.nameEdit;
            editText.setText(this.initialName);
        }

        AppCompatTextView button = this.cancelText;
        // Finishing without setResult gives the caller RESULT_CANCELED.
        button.setOnClickListener(it -> NameInputActivity.this.finish());
        button = this.doneText;
        button.setOnClickListener(it -> {
            String name = NameInputActivity.this.nameEdit.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("name", name);
            // -1 is Activity.RESULT_OK; the text is sent as typed, even when it is empty.
            NameInputActivity.this.setResult(-1, intent);
            NameInputActivity.this.finish();
        });
        editText = this.nameEdit;
        // ImeDoneKeyListener consumes the key events it matches and passes the rest on to the text
        // field.
        editText.setOnKeyListener(new ImeDoneKeyListener());
        this.applyTypefaces();
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NameInputActivity.this.finish();
            }
        });
    }

    /**
     * Input and buttons get different faces from FontHelper; all three views and application3 must
     * already be set.
     */
    private final void applyTypefaces() {
        TextView textView = nameEdit;
        textView.setTypeface(FontHelper.Companion.getInputTypeface(application3));
        textView = doneText;
        textView.setTypeface(FontHelper.Companion.getButtonTypeface(application3));
        textView = cancelText;
        textView.setTypeface(FontHelper.Companion.getButtonTypeface(application3));
    }
}
