/*
 * UI tests that drive AddressListActivity and NewAddressActivity under Robolectric, clicking views
 * as a user would. They wait on texts and toasts, since the server's replies arrive
 * asynchronously. fill is the shared step that fills and saves the address form, both when adding
 * and when editing. The second test checks local validation first, then sets an expired sign to
 * see both the save failing and the list sending the user to login.
 */
package com.daltabex.syoker.ui;

import static com.daltabex.syoker.Await.texts;
import static com.daltabex.syoker.Await.until;
import static com.daltabex.syoker.Await.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.activity.AddressListActivity;
import com.daltabex.syoker.ui.activity.NewAddressActivity;
import com.daltabex.syoker.ui.activity.UserLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The member centre's address list: add, edit, delete; a wrong form, an expired sign. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	@Before
	public void startShop() throws Exception {
		// All setup comes from OrderTest.signIn; OrderTest.app() and OrderTest.PREFS are used
		// below.
		OrderTest.signIn();
	}

	/** Fills NewAddressActivity (started by intent; when adding, the area picked and made default) and saves. */
	static NewAddressActivity fill(Intent intent, String name, String mobile, String district) {
		// setup takes the form through resume, so its views exist before they are filled.
		NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, intent).setup().get();
		((EditText) form.findViewById(R.id.user_name_view)).setText(name);
		((EditText) form.findViewById(R.id.mobile_view)).setText(mobile);
		// When the area row is visible, the province at list index 1 is picked from the latest
		// popup and confirmed, and the default switch is clicked. Otherwise only the name, mobile
		// and district change.
		if (form.findViewById(R.id.area).getVisibility() == View.VISIBLE) {
			form.findViewById(R.id.area).performClick();
			View picker = shadowOf(OrderTest.app()).getLatestPopupWindow().getContentView();
			shadowOf((ListView) picker.findViewById(R.id.province_list)).performItemClick(1);
			picker.findViewById(R.id.address_confirm_btn).performClick();
			form.findViewById(R.id.switch_button).performClick();
		}
		((EditText) form.findViewById(R.id.district_view)).setText(district);
		// The title bar's right-hand text is the save action; saving continues after the server
		// replies.
		form.findViewById(R.id.jp_title_right_text).performClick();
		return form;
	}

	@Test
	public void addEditAndDeleteAnAddress() {
		ActivityController<AddressListActivity> list = Robolectric.buildActivity(AddressListActivity.class).setup();
		View root = list.get().getWindow().getDecorView();
		// The list shows its empty text first, once the reply for the sign has arrived.
		viewWithText(root, "暂无收货地址");
		list.get().findViewById(R.id.jp_title_right_text).performClick();
		// Clicking add must have started the form; its intent opens it here.
		Activity form = fill(shadowOf(list.get()).getNextStartedActivity(), "张三", "13700000000", "长宁路1号");
		// The form closes itself only after a successful save.
		until(form::isFinishing);
		assertEquals("新增地址成功", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming must reload the list from the server.
		list.pause().resume();
		// The shown address is the picked area followed by the typed district.
		viewWithText(root, "上海市上海市黄浦区长宁路1号");

		viewWithText(root, "编辑").performClick();
		form = fill(shadowOf(list.get()).getNextStartedActivity(), "李四", "13700000000", "长宁路2号");
		until(form::isFinishing);
		assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
		list.pause().resume();
		viewWithText(root, "长宁路2号");
		// The contact name must be the third visible text in the window.
		assertEquals("李四", texts(root).get(2));

		// Deleting must empty the list again.
		viewWithText(root, "删除").performClick();
		viewWithText(root, "暂无收货地址");
	}

	@Test
	public void aWrongMobileIsRefusedAndAnExpiredSignOpensLogin() {
		// A 7-digit mobile is refused on the device: the form stays open and shows its own toast.
		assertFalse(fill(new Intent(OrderTest.app(), NewAddressActivity.class), "张三", "1370000", "长宁路1号").isFinishing());
		assertEquals("地址信息填写有误", ShadowToast.getTextOfLatestToast());

		// From here the server refuses the stored sign.
		OrderTest.PREFS.setSign("expired");
		Activity form = fill(new Intent(OrderTest.app(), NewAddressActivity.class), "张三", "13700000000", "长宁路1号");
		// The save fails, and the form stays open.
		until(() -> "新增地址失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(form.isFinishing());
		Activity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
		// With the refused sign, the list must open the login screen and ask the user to log in.
		OrderTest.next(list, UserLoginActivity.class);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
	}
}
