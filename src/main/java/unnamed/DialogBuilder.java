/*
 * Collects alert-dialog settings into an AlertParams object and, on create(), copies them into a
 * new AlertDialog2's DialogController. Setters only write fields on P, so nothing takes effect
 * until create() runs. Each create() call builds a fresh dialog from whatever P holds at that
 * moment. The params context is a theme wrapper, so button texts loaded by resource id are
 * resolved against the dialog's theme.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public class DialogBuilder {
   public final AlertParams P;
   public final int mThemeResId;

   /**
    * Resolves theme 0 first and passes the resolved id on, and the two-argument constructor then
    * resolves it again.
    */
   public DialogBuilder(Context context) {
      this(context, AlertDialog2.resolveTheme(context, 0));
   }

   public DialogBuilder(Context context, int theme) {
      this.P = new AlertParams(new ContextThemeWrapper(context, AlertDialog2.resolveTheme(context, theme)));
      // The theme argument as given, not the value resolved just above, is stored and later passed
      // to AlertDialog2 in create().
      this.mThemeResId = theme;
   }

   public void setCancelable(boolean cancelable) {
      this.P.mCancelable = cancelable;
   }

   /**
    * Returns nothing, unlike the positive and negative setters, so it cannot be chained.
    */
   public void setNeutralButton(int textId, RatingDialogClickListener2 listener) {
      AlertParams params = this.P;
      params.mNeutralButtonText = params.mContext.getText(textId);
      params.mNeutralButtonListener = listener;
   }

   public AlertDialog2 create() {
      AlertParams params = this.P;
      AlertDialog2 dialog = new AlertDialog2(params.mContext, this.mThemeResId);
      View customTitleView = params.mCustomTitleView;
      DialogController alert = dialog.mAlert;
      // A custom title view wins: when it is set, the title and icon are never applied.
      if (customTitleView != null) {
         alert.setCustomTitle(customTitleView);
      } else {
         CharSequence title = params.mTitle;
         if (title != null) {
            alert.setTitle(title);
         }
         Drawable icon = params.mIcon;
         if (icon != null) {
            alert.setIcon(icon);
         }
      }

      CharSequence message = params.mMessage;
      if (message != null) {
         alert.setMessage(message);
      }
      CharSequence positiveText = params.mPositiveButtonText;
      if (positiveText != null) {
         // -1, -2 and -3 are DialogInterface's positive, negative and neutral button ids; each
         // button is added only when its text was set.
         alert.setButton(-1, positiveText, params.mPositiveButtonListener);
      }
      CharSequence negativeText = params.mNegativeButtonText;
      if (negativeText != null) {
         alert.setButton(-2, negativeText, params.mNegativeButtonListener);
      }
      CharSequence neutralText = params.mNeutralButtonText;
      if (neutralText != null) {
         alert.setButton(-3, neutralText, params.mNeutralButtonListener);
      }

      // The list view is built only when an adapter is set; single-choice mode switches the item
      // layout and sets ListView choice mode 1 (single).
      if (params.mAdapter != null) {
         AlertController$RecycleListView listView = (AlertController$RecycleListView) params.mInflater.inflate(alert.mListLayout, null);
         int itemLayout = params.mIsSingleChoice ? alert.mSingleChoiceItemLayout : alert.mListItemLayout;
         ListAdapter adapter = params.mAdapter;
         alert.mAdapter = adapter == null ? new ChoiceListAdapter(params.mContext, itemLayout, android.R.id.text1, null) : adapter;
         alert.mCheckedItem = params.mCheckedItem;
         if (params.mOnClickListener != null) {
            listView.setOnItemClickListener(new ChoiceItemClickListener(params, alert));
         }
         if (params.mIsSingleChoice) {
            listView.setChoiceMode(1);
         }
         alert.mListView = listView;
      }

      View view = params.mView;
      if (view != null) {
         alert.setView(view);
      }

      dialog.setCancelable(this.P.mCancelable);
      // Touch-outside cancel is switched on only for cancelable dialogs; otherwise the dialog's
      // default stays.
      if (this.P.mCancelable) {
         dialog.setCanceledOnTouchOutside(true);
      }

      // Cancel and dismiss listeners are always cleared, while a key listener is attached only
      // when one was given.
      dialog.setOnCancelListener(null);
      dialog.setOnDismissListener(null);
      if (this.P.mOnKeyListener != null) {
         dialog.setOnKeyListener(this.P.mOnKeyListener);
      }

      return dialog;
   }

   public Context getContext() {
      return this.P.mContext;
   }

   public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      AlertParams params = this.P;
      params.mNegativeButtonText = params.mContext.getText(textId);
      params.mNegativeButtonListener = listener;
      return this;
   }

   public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      AlertParams params = this.P;
      params.mPositiveButtonText = params.mContext.getText(textId);
      params.mPositiveButtonListener = listener;
      return this;
   }

   public DialogBuilder setTitle(CharSequence title) {
      this.P.mTitle = title;
      return this;
   }

   public DialogBuilder setView(View view) {
      this.P.mView = view;
      return this;
   }
}
