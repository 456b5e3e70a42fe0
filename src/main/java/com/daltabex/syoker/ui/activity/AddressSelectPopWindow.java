/*
 * Loads the whole address tree once in the constructor and tracks the current choice as three
 * indices into it. selectProvince calls selectCity(0), and selectCity resets the area index, so
 * the indices always describe one path through the tree. Confirm turns that path back into names.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.daltabex.syoker.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Bottom popup for picking province, city and area from raw/address_area. Picking a province or
 * city refills the lists to its right with its first entry checked. Confirm hands the three names
 * to OnButtonClickListener, cancel only closes.
 */
public class AddressSelectPopWindow extends PopupWindow {

	private Context mContext;
	private View mainview;

	private ListView provinceView, cityView, areaView;
	/** [{name, city: [{name, area: [name…]}…]}…] */
	private JSONArray provinces;
	/**
	 * Indices into provinces, into the chosen province's city array and into the chosen city's
	 * area array. Each selection resets the levels below it to 0.
	 */
	private int provinceIndex, cityIndex, areaIndex;
	private OnButtonClickListener buttonClickListener;

	public AddressSelectPopWindow(Context context, View.OnClickListener itemclick) {
		super(context);
		this.mContext = context;
		// Reads the raw file as UTF-8. The \A delimiter matches only at the start of input, so
		// next() returns the whole file as one token.
		Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.address_area), "UTF-8");
		try {
			provinces = new JSONArray(scanner.useDelimiter("\\A").next());
		} catch (JSONException e) {
			// Malformed address data makes the constructor fail with an unchecked exception.
			throw new IllegalStateException(e);
		} finally {
			// Closes the Scanner, and with it the raw resource stream, whether parsing succeeded
			// or failed.
			scanner.close();
		}

		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the PopupWindow's width and height are set further down.
		mainview = mInflater.inflate(R.layout.pop_window_address, null);
		provinceView = (ListView) mainview.findViewById(R.id.province_list);
		cityView = (ListView) mainview.findViewById(R.id.city_list);
		areaView = (ListView) mainview.findViewById(R.id.area_list);
		provinceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectProvince(position);
			}
		});
		cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectCity(position);
			}
		});
		areaView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// An area click only records the index, because there is no level below it to
				// refill.
				areaIndex = position;
			}
		});
		// Provinces are filled first, then selectProvince(0) fills cities and areas. The picker
		// therefore opens on the first province, its first city and that city's first area, which
		// requires data with at least one of each.
		fill(provinceView, provinces);
		selectProvince(0);

		Button confirmBtn = (Button) mainview.findViewById(R.id.address_confirm_btn);
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// dismiss runs before the listener, so the window is already closed when the
				// listener is called.
				dismiss();
				if (buttonClickListener != null) {
					JSONObject province = provinces.optJSONObject(provinceIndex);
					// Names are looked up from the indices when confirm is tapped. For example,
					// provinceIndex 2, cityIndex 0 and areaIndex 3 give the third province's name,
					// its first city's name and that city's fourth area string.
					JSONObject city = province.optJSONArray("city").optJSONObject(cityIndex);
					buttonClickListener.onConfirm(province.optString("name"), city.optString("name"),
							city.optJSONArray("area").optString(areaIndex));
				}
			}
		});
		Button cancelBtn = (Button) mainview.findViewById(R.id.address_cancel_btn);
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (buttonClickListener != null) {
					buttonClickListener.onCancel();
				}
			}
		});

		// Full width, as tall as the content. Being focusable lets the window take key input while
		// it is shown.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setContentView(mainview);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
	}

	private void selectProvince(int position) {
		provinceIndex = position;
		// Choosing a province refills the city list, and through selectCity(0) also the area list.
		fill(cityView, provinces.optJSONObject(position).optJSONArray("city"));
		selectCity(0);
	}

	private void selectCity(int position) {
		cityIndex = position;
		// Reads provinceIndex, so selectProvince must set it before calling this method.
		fill(areaView, provinces.optJSONObject(provinceIndex).optJSONArray("city")
				.optJSONObject(position).optJSONArray("area"));
		// Reset so the index matches the first row, which fill checks.
		areaIndex = 0;
	}

	/**
	 * Shows the names of the entries (objects with "name", or plain strings) and checks the first.
	 */
	private void fill(ListView listView, JSONArray entries) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.optJSONObject(i);
			// Province and city entries are objects and yield their name. Area entries are plain
			// strings, so optString(i) returns them directly.
			names.add(entry != null ? entry.optString("name") : entries.optString(i));
		}
		listView.setAdapter(new ArrayAdapter<String>(mContext,
				android.R.layout.simple_list_item_single_choice, names));
		listView.setItemChecked(0, true);
	}

	/**
	 * May be null; then confirm and cancel only close the window.
	 */
	public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
		this.buttonClickListener = buttonClickListener;
	}

	public interface OnButtonClickListener {
		void onConfirm(String province, String city, String area);

		void onCancel();
	}
}
