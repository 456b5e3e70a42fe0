/*
 * Builds styled dialogs through a fluent Builder. Each setter only stores a value and returns the
 * builder, and create() inflates R.layout.dialog, applies everything stored and returns a new
 * CustomDialog with the MyDialog style. Setters can be called in any order before create(), and
 * calling create() again yields another dialog with the same settings and listeners. The dialog
 * can show a title row, a message, up to two buttons that close it after calling their listener,
 * and a list of clickable items that leave it open.
 */
package com.daltabex.syoker.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.util.STUtils;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Holds dialog settings until create(); the setters themselves inflate and show nothing.
     */
    public static class Builder {
        private Context context;
        private String title;
        private int title_icon;
        private String message;
        /**
         * Title display defaults to on, but create() only uses it when a title or an icon was also
         * set.
         */
        private boolean isVisible = true;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnClickListener mOnClickListener;
        private String[] mItems;
        /**
         * The message is centred both ways unless setMessageGravity replaces these bits.
         */
        private int messageGravity = Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL;
        /**
         * Defaults to false, so the dialog closes neither on back nor on an outside touch unless
         * setCancelable(true) is called.
         */
        private boolean mCancelable;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleVisible(boolean isVisible) {
            this.isVisible = isVisible;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setIcon(int resId) {
            title_icon = resId;
            return this;
        }

        /**
         * Set the Dialog content view
         *
         * @param v
         * @return
         */
        public Builder setView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Items become rows in create(). A click calls this listener with the dialog and the row
         * index and leaves the dialog open, so the listener must be non-null whenever items are
         * set.
         */
        public Builder setItems(String[] names, final DialogInterface.OnClickListener listener) {
            mItems = names;
            mOnClickListener = listener;
            return this;
        }

        /**
         * Set the positive button resource and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the custom_dialog style
            final CustomDialog dialog = new CustomDialog(context,
                    R.style.MyDialog);
            // Only a cancelable dialog is also made to close on an outside touch.
            dialog.setCancelable(mCancelable);
            if (mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            View layout = inflater.inflate(R.layout.dialog, null);
            dialog.setContentView(layout);
            LinearLayout dialogContentLayout = (LinearLayout) layout
                    .findViewById(R.id.dialog_content);
            ViewGroup.LayoutParams lp = dialogContentLayout.getLayoutParams();
            // The content panel is sized to 90% of the width STUtils reports; for a width of 1080
            // px that is (int)(0.9 * 1080) = 972 px.
            lp.width = (int) (0.9 * STUtils.getInstance()
                    .getWidth(context));
            dialogContentLayout.setLayoutParams(lp);
            // The title row shows the title and its icon unless setTitleVisible(false) hides it.
            TextView titleView = (TextView) layout.findViewById(R.id.dialog_title);
            // The row is changed only when display is allowed and there is a title or an icon;
            // otherwise it keeps the visibility set in the layout.
            if (isVisible && (title != null || title_icon != 0)) {
                titleView.setText(title);
                // The icon is placed left of the text; an id of 0 puts no drawable there.
                titleView.setCompoundDrawablesWithIntrinsicBounds(title_icon, 0, 0, 0);
                titleView.setVisibility(View.VISIBLE);
            }
            // set the confirm button
            if (positiveButtonText == null) {
                // A button with no text is removed from the layout with GONE, but it still gets
                // its text and click handler below.
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            ((Button) layout.findViewById(R.id.positiveButton))
                    .setText(positiveButtonText);
            // Without a listener the button only dismisses the dialog.
            ((Button) layout.findViewById(R.id.positiveButton))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (positiveButtonClickListener != null) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                            // Dismissal comes after the listener returns, so the listener runs
                            // while the dialog is still open.
                            dialog.dismiss();
                        }
                    });
            // set the cancel button
            if (negativeButtonText == null) {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            ((Button) layout.findViewById(R.id.negativeButton))
                    .setText(negativeButtonText);
            ((Button) layout.findViewById(R.id.negativeButton))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (negativeButtonClickListener != null) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                            dialog.dismiss();
                        }
                    });
            // With neither button text set, the whole button row is hidden, leaving the message
            // and any item rows.
            if(negativeButtonText == null && positiveButtonText == null){
                layout.findViewById(R.id.dialog_btn_layout).setVisibility(View.GONE);
            }
            LinearLayout contentLayout = (LinearLayout) layout
                    .findViewById(R.id.content);
            // set the message
            if (message != null) {
            }
            TextView tv = (TextView) layout.findViewById(R.id.message);
            tv.setText(message);
            // Message text and gravity are applied whether or not a message was set.
            tv.setGravity(messageGravity);
            if (mItems != null) {
                for (int i = 0; i < mItems.length; i++) {
                    View resultView = inflater.inflate(
                            R.layout.dialog_textview, null);
                    TextView contentTextView = ((TextView) resultView
                            .findViewById(R.id.dialog_textview));
                    final int index = i;
                    contentTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The loop index is captured in a final local, so row i reports i. No
                            // dismiss follows, unlike the buttons.
                            mOnClickListener.onClick(dialog, index);
                        }
                    });
                    contentTextView.setText(mItems[i]);
                    TextView vlineView = (TextView) resultView
                            .findViewById(R.id.dialog_textview_line);
                    // Every row but the last shows its separator line; with three items, rows 0
                    // and 1 show it and row 2 does not.
                    if (i != mItems.length - 1) {
                        vlineView.setVisibility(View.VISIBLE);
                    } else {
                        vlineView.setVisibility(View.GONE);
                    }
                    // Rows are appended to the content layout in array order, each full width and
                    // as tall as its content.
                    contentLayout.addView(resultView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            return dialog;
        }
    }
}
