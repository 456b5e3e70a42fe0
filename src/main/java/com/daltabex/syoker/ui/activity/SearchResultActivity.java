/*
 * Drives a product search screen. On start it asks HotKeywordListModel for popular keywords and,
 * when they arrive, draws them as tags. A search runs when a tag is tapped, the search button is
 * pressed or the keyboard's search action fires. doSearch hides the keyboard and puts a
 * ProductListFragment for the typed keyword into the content frame, replacing any earlier result.
 * The search box text is the only search input: tapping a tag writes the tag into the box before
 * searching.
 */
package com.daltabex.syoker.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.HotKeywordListModel;
import com.daltabex.syoker.ui.fragment.ProductListFragment;
import com.daltabex.syoker.view.tagview.OnTagClickListener;
import com.daltabex.syoker.view.tagview.Tag;
import com.daltabex.syoker.view.tagview.TagView;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener,BusinessResponse{
	/**搜索框*/
	private EditText searchView;
	/**清除按钮*/
	private ImageView cleanBtn;
	/**搜索按钮*/
	private TextView searchBtn;
	/**返回按钮*/
	private ImageView backBtn;
	private FrameLayout contentLayout;
	private HotKeywordListModel hotKeywordListModel;
	/**
	 * Null until the first keyword reply, which sizes it to the keyword count before initTagView
	 * fills it.
	 */
	private String[] tags;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.jp_search_result);
		
		initView();
	}
	
	private void initView(){
		searchView = (EditText) findViewById(R.id.jp_search_result_edit);
		searchView.setOnEditorActionListener(this);
		contentLayout = (FrameLayout) findViewById(R.id.content_frame);
		// Must be set before the keyword request below, because the reply draws into it.
		tagView = (TagView)findViewById(R.id.tagview);
		hotKeywordListModel = new HotKeywordListModel(this);
		hotKeywordListModel.addResponseListener(this);
		// The request is asynchronous; its result arrives in OnMessageResponse through the
		// listener added just above.
		hotKeywordListModel.get();
		// Runs once, 500 ms after setup, on the main thread through mHandler. It hides any open
		// keyboard, then asks for it on the search box.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0); //强制隐藏键盘
				imm.showSoftInput(searchView, 0);
			}
	    }, 500);

		searchBtn = (TextView) findViewById(R.id.jp_search_searchBtn);
		searchBtn.setOnClickListener(this);
		cleanBtn = (ImageView) findViewById(R.id.jp_search_close_icon);
		cleanBtn.setOnClickListener(this);
		backBtn = (ImageView) findViewById(R.id.jp_title_back);
		backBtn.setOnClickListener(this);
	}
	
	private void doSearch(){
		InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard, whether or not it is shown, so that it leaves the results in sight.
		im.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
		// The fragment is told to show no banner, category and brand "0" and type 0, so only the
		// keyword narrows the list; an empty box sends an empty keyword.
		ProductListFragment searchResult = new ProductListFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("haveBanner", false);
		bundle.putString("categoryId", "0");
		bundle.putString("brandId", "0");
		bundle.putInt("type", 0);
		bundle.putString("keyword", searchView.getText().toString());
		searchResult.setArguments(bundle);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Replace whatever is in the content frame with this fragment
		ft.replace(R.id.content_frame, searchResult);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// No back-stack entry is added, so each search replaces the last and Back does not step
		// through earlier results.
		ft.commit();
	}
	
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		//点击清除按钮，清空搜索内容
		case R.id.jp_search_close_icon:
			searchView.setText("");
			break;
		//点击搜索执行搜索任务
		case R.id.jp_search_searchBtn:
			doSearch();
			break;
		case R.id.jp_title_back:
			// Plays the push animations while the screen closes.
			this.overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
			this.finish();
			break;	
		default:
			break;
		}
	}
	
	TagView tagView;
	/**
	 * Created as the activity is constructed, so it exists before initView posts the delayed
	 * keyboard call to it; it handles no messages of its own.
	 */
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	private void initTagView(String[] data){
		// Walks the model's list rather than the argument; tags was sized to that same list just
		// before this call, so every index fits.
		for(int i = 0; i < hotKeywordListModel.data.size();i++){
			tags[i] = hotKeywordListModel.data.get(i).word;
			Tag tag = new Tag(123,tags[i],Color.parseColor("#f2f2f2"));
			tag.tagTextSize = 6;
			// Tags are fixed, styled as grey pills, and cannot be removed by the user.
			tag.isDeletable = false;
			tag.tagTextColor = Color.parseColor("#747474");
			tag.radius = 40f;
			tagView.add(tag);
		}
		tagView.setOnTagClickListener(new OnTagClickListener() {
					
			@Override
			public void onTagClick(Tag tag, int position) {
				// Puts the tag word in the box first, since doSearch reads its keyword from there.
				searchView.setText(tag.text);
				doSearch();
			}
		});
		// Draws the tags once, after they have all been added.
		tagView.drawTags();
	}


	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if (actionId==EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
			// 先隐藏键盘
			doSearch();
		}
		// Returns true for every action, so the editor never runs its own handling, even for
		// actions other than search.
		return true;
	}


	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
			throws JSONException {
		// With no data, no tags are drawn and tags stays null.
		if(hotKeywordListModel.data != null){
			tags = new String[hotKeywordListModel.data.size()];
			initTagView(tags);
		}
	}
}
