/*
 * Shows a seven-slot daily sign-in strip, with a score bubble above a day label in each slot.
 * onCreate reads the signed-day count from prefs, picks the first day the strip shows, then builds
 * both rows of views in code. The fields days and startDay must be set before the views are built,
 * because each bubble's text, label and signed look come from them.
 */
package com.daltabex.syoker.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.util.STUtils;
import com.daltabex.syoker.view.MyScrollView;

/**
 * 每日签到
 */
public class SignActivity extends BaseActivity {
	private TextView score_all, sign_count;
	private Animation signAnimation;
	private RelativeLayout newerTaskLy;
	private TextView taskPro;
	private MyScrollView scroll;
	private ProgressDialog proDialog;
	private boolean push_noti = false;
	private TextView signedNotice;
	private LinearLayout signScoreLL;
	private LinearLayout signDaysLL;
	private TextView[] scoreView;
	private TextView[] daysView;
	private String signDays = "0";
	/**
	 * Day number shown by the first slot; slot i shows day startDay + i.
	 */
	private int startDay = 1;
	private int itemWidth;
	private int days;
	private TextView signedLineView;
	private String unComboDay = "";
	private int page;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.jp_share_popup);
		initView();
	}

	private void initView() {
		scroll = (MyScrollView) findViewById(R.id.jp_sign_scroll);
		score_all = (TextView) findViewById(R.id.score_all);
		sign_count = (TextView) findViewById(R.id.sign_count);
		sign_count.setOnClickListener(this);
		signedNotice = (TextView) findViewById(R.id.jp_sign_tomorrowNotice);
		signedNotice.setVisibility(View.INVISIBLE);
		signScoreLL = (LinearLayout) findViewById(R.id.jp_sign_score);
		signDaysLL = (LinearLayout) findViewById(R.id.jp_sign_days);
		signedLineView = (TextView) findViewById(R.id.jp_signed_line);
		// Must run before initSignProgressStatus, which reads days and startDay for every slot.
		initSignDaysAndStartDay();
		initSignProgressStatus();
	}

	private void initSignProgressStatus() {
		STUtils stUtils = STUtils.getInstance();
		// Screen width less one 12 dp margin and seven 16 dp slot margins, split seven ways; e.g.
		// a 1080 px screen where 12 dp is 36 px and 16 dp is 48 px gives (1080 - 36 - 336) / 7 =
		// 101 px.
		itemWidth = (stUtils.getWidth(mContext)
				- stUtils.dip2px(mContext, 12) * 1 - stUtils.dip2px(mContext,
				16) * 7) / 7;
		signAnimation = AnimationUtils.loadAnimation(mContext,
				R.anim.scale_big);
		// Clearing both rows lets this run again without adding a second set of slots.
		signScoreLL.removeAllViews();
		signDaysLL.removeAllViews();

		scoreView = new TextView[7];
		daysView = new TextView[7];

		// One params object is shared by all seven bubbles, so they all get the same square size
		// and margins.
		LinearLayout.LayoutParams scoreParam = new LinearLayout.LayoutParams(
				itemWidth, itemWidth);
		scoreParam.leftMargin = stUtils.dip2px(mContext, 12);
		scoreParam.topMargin = stUtils.dip2px(mContext, 8);
		scoreParam.bottomMargin = stUtils.dip2px(mContext, 8);
		scoreParam.rightMargin = stUtils.dip2px(mContext, 4);

		LinearLayout.LayoutParams daysParam = new LinearLayout.LayoutParams(
				itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		daysParam.leftMargin = stUtils.dip2px(mContext, 12);
		daysParam.rightMargin = stUtils.dip2px(mContext, 4);

		for (int i = 0; i < 7; i++) {
			// 分数
			scoreView[i] = new TextView(mContext);
			scoreView[i].setTextSize(14);
			scoreView[i].setTag(i);
			scoreView[i].getPaint().setFakeBoldText(true);// 字体加粗
			scoreView[i].setTextColor(getResources().getColor(R.color.white));
			scoreView[i].setGravity(Gravity.CENTER);
			scoreView[i].setLayoutParams(scoreParam);
			setSignProgressView(i);

			signScoreLL.addView(scoreView[i]);

			// 第几天
			daysView[i] = new TextView(mContext);
			daysView[i].setTextSize(11);
			daysView[i].setTag(i);
			daysView[i].setTextColor(getResources().getColor(
					R.color.text_unsign));
			daysView[i].setText(String.valueOf((startDay + i) + "天"));
			daysView[i].setGravity(Gravity.CENTER);
			daysView[i].setLayoutParams(daysParam);
			signDaysLL.addView(daysView[i], i);
		}
	}

	/**
	 * 设置某个签到阶段的样式，比如+5还是今天，已领取
	 */
	private void setSignProgressView(int i) {
		// Stops any running pulse first, so a slot that no longer qualifies stops animating.
		scoreView[i].clearAnimation();
		int j = i;
		// 是否已签到状态
		if (days >= 4) {// 四天以上
			if (j < 4) {// 前4天都是已签且有动画
				scoreView[j].setTextColor(getResources().getColor(
						R.color.white));
				scoreView[j].setBackgroundResource(R.drawable.ic_sign_signed);
				scoreView[j].setTextColor(getResources().getColor(
						R.color.white));
				scoreView[j]
						.setBackgroundResource(R.drawable.ic_sign_signning);
				scoreView[j].startAnimation(signAnimation);// 白球无限放大缩小
			}
		}

		// 分值不超过40时显示分数，超过时显示+40
		if ((j + startDay) * 5 <= 40) {
			scoreView[j].setText("+" + (j + startDay) * 5);
		} else {
			scoreView[j].setText("+40");
		}
	}

	private void initSignDaysAndStartDay() {
		signDays = prefs.getSigndays();
		// Integer.parseInt throws NumberFormatException if the stored value is not a plain
		// integer.
		days = Integer.parseInt(signDays);
		startDay = 1;
		// Up to four signed days the strip starts at day 1; from five on it starts at days - 3, so
		// the current day sits in slot 3, e.g. days = 9 shows days 6 to 12.
		if (days < 4) {
			startDay = 1;// 少于4天统一从1开始
		} else {
			// 从第 days-2天开始
			startDay = days - 2;
			if (days < 5) {// 连第五天都没签到则从1开始
				startDay = 1;
			} else {// 5天以上从第days-3天开始
				startDay = days - 3;

			}

		}
	}
}
