/*
 * Builds a horizontal stepper in code from two square buttons around a number label. A click lands
 * in onClick, which changes the count through setNumber so that the field and the label stay in
 * step. Only after that does it call the listener, so listeners always read the value after the
 * change.
 */
package com.daltabex.syoker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltabex.syoker.util.STUtils;

/**
 * Quantity stepper "-  n  +". The view changes its own number (never below 1) and then tells the
 * listener the new number.
 */
public class NumberView extends LinearLayout implements View.OnClickListener {

	private Button increaseButton;
	private TextView numberText;
	/**
	 * Starts at 1, and the constructor shows it through setNumber.
	 */
	private int number = 1;
	private OnNumberButtonClickListener listener;

	public NumberView(Context context) {
		this(context, null);
	}

	public NumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// The side of both buttons, 32dp in pixels. At density 3 that is 96 px.
		int size = STUtils.getInstance().dip2px(context, 32);
		// The decrease button is kept in no field; onClick treats any click that is not on
		// increaseButton as a decrease.
		addButton("-", size);
		numberText = new TextView(context);
		numberText.setGravity(Gravity.CENTER);
		// The label is a quarter wider than a button: with size 96 it is 120 px wide and 96 px
		// high.
		addView(numberText, new LayoutParams(size + size / 4, size));
		increaseButton = addButton("+", size);
		setNumber(number);
	}

	private Button addButton(String text, int size) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setPadding(0, 0, 0, 0);
		button.setOnClickListener(this);
		addView(button, new LayoutParams(size, size));
		return button;
	}

	public void setListener(OnNumberButtonClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Accepts any value, 0 and negatives included. The lower bound is checked only on the decrease
	 * click.
	 */
	public void setNumber(int number) {
		this.number = number;
		numberText.setText(String.valueOf(number));
	}

	@Override
	public void onClick(View v) {
		// At 1 a decrease click changes nothing and the listener is not called.
		if (v == increaseButton) {
			setNumber(number + 1);
			if (listener != null) {
				listener.onIncreaseButtonClick(v, number);
			}
		} else if (number > 1) {
			setNumber(number - 1);
			if (listener != null) {
				listener.onDecreaseButtonClick(v, number);
			}
		}
	}

	/**
	 * Receives the number after the change.
	 */
	public interface OnNumberButtonClickListener {
		void onIncreaseButtonClick(View v, int number);

		void onDecreaseButtonClick(View v, int number);
	}
}
