/*
 * Shows a product's Taobao mobile page and keeps a favourite toggle in step with the server.
 * onCreate starts loading the page from taobaoId, and onResume asks IsCollectedModel for the
 * current state. The favourite button sends an add or a delete request, chosen by isFavorite. All
 * three responses come back to OnMessageResponse, which sets isFavorite, favorText and setNoti2's
 * background together. pageStarted and pageFinished show and hide the loading bar.
 */
package com.daltabex.syoker.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.external.androidquery.callback.AjaxStatus;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.model.AddFavoritedModel;
import com.daltabex.syoker.model.DeleteFavoritedModel;
import com.daltabex.syoker.model.IsCollectedModel;
import com.daltabex.syoker.util.STUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product detail screen. It shows the item's Taobao mobile page in a WebView, with back and
 * forward buttons and a favourite toggle backed by three server requests.
 */
public class TaobaoInfoActivity extends BaseWebViewActivity implements
        View.OnClickListener, BusinessResponse {

    public static final int INTENT_PARAM_LINK = 1;
    public static final int INTENT_PARAM_ZKGOODS = 2;
    public static final int INTENT_PARAM_ZKGOODS_ID = 3;

    private ProgressBar progress;
    private Intent in;
    private ImageView next, pre;
    private RelativeLayout favorBtn;
    private ImageView tbappIcon;
    private TextView favorText;
    private ProgressBar favorProgress;
    /**
     * False until a status response or a successful add says otherwise. A tap before any response
     * therefore sends an add request.
     */
    private boolean isFavorite;
    private int intentParam;

    private boolean isFirstLoad = true;

    private Animation showAnim, hideAnim;
    private ImageView likeImg, unlikeLeft, unlikeRight;

    private RelativeLayout mainLy;

    private RelativeLayout priceNoticeLy;
    private TextView priceNoticeText;
    private ImageView priceClose;

    private ImageView setNoti2;

    private ImageView tbLogTips;

    /**
     * Set to this activity in onCreate. The casts to BusinessResponse and Activity in the
     * favourite listener and the toasts depend on that.
     */
    private Context mContext;

    private  boolean isSavedAPPUrl = false;
    private static long newjumpTick;

    private boolean isTaobao = true;

    private PopupWindow sharePopupWin;

    /**
     * Created once in onCreate and reused by every onResume query.
     */
    private IsCollectedModel favoriteModel;

    /**
     * Both are replaced on each favourite tap. OnMessageResponse reads addSuccess or delSuccess
     * from the instance made last.
     */
    private AddFavoritedModel addFovariteModel;
    private DeleteFavoritedModel delFovariteModel;
    private String goodsId;
    /**
     * Used only to build the item page URL, both for the WebView and for the external VIEW intent.
     */
    private String taobaoId;

    private String link = "";
    private String loadUrl = "";
    private String num_iid = "";

    private boolean push_noti = false;

    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mContext = this;
        setContentView(R.layout.jp_taobao_info);
        getTitleBar().showCenterText("商品详情");
        // The launching intent must carry extras. goodsId keys the favourite requests, and
        // taobaoId builds the page URL.
        goodsId = getIntent().getExtras().getString("goodsId");
        taobaoId = getIntent().getExtras().getString("taobaoId");

        mContext = this;

        // initView binds bodyView before initWebSetting and loadUrl run, so keep this order.
        initView();
        initWebSetting();
        // The same URL is built again in onClick for the external open, so any change to its form
        // must be made in both places.
        loadUrl("http://h5.m.taobao.com/awp/core/detail.htm?id=" + taobaoId);

        bodyView.setVisibility(View.VISIBLE);

        // The listener is registered here, before onResume sends the first status query.
        favoriteModel = new IsCollectedModel(this);
        favoriteModel.addResponseListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favourite state is queried again on every resume, so a login made through this screen's
        // login prompt shows up on return. Nothing is queried while logged out.
        if (prefs.isLogin()) {
            // The query pairs the login sign with the goodsId taken from the launching intent.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sign", prefs.getSign());
            params.put("goods_id", goodsId);
            // The answer reaches OnMessageResponse under the favorited URL and is passed to
            // initFavorStatus.
            favoriteModel.isFavorite(params);
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }


    private void initView() {
        progress = (ProgressBar) findViewById(R.id.loading_pb);
        showAnim = AnimationUtils.loadAnimation(mContext,
                R.anim.tab_footer_appear);
        hideAnim = AnimationUtils.loadAnimation(mContext,
                R.anim.tab_footer_disappear);

        mainLy = (RelativeLayout) findViewById(R.id.my_content_view);

        bodyView = (WebView) findViewById(R.id.jp_tbinfo_body);
        pre = (ImageView) findViewById(R.id.jp_tbinfo_preWeb);
        next = (ImageView) findViewById(R.id.jp_tbinfo_nextWeb);
        favorBtn = (RelativeLayout) findViewById(R.id.jp_tbinfo_favor);

        setNoti2 = (ImageView) findViewById(R.id.jp_tbinfo_set_noti2);
        favorText = (TextView) findViewById(R.id.jp_tbinfo_favorText);
        favorProgress = (ProgressBar) findViewById(R.id.jp_tbinfo_progressBar);
        // The favourite progress bar and the like and unlike images all start hidden.
        favorProgress.setVisibility(View.GONE);
        likeImg = (ImageView) findViewById(R.id.jp_tbinfo_like);
        likeImg.setVisibility(View.GONE);
        unlikeLeft = (ImageView) findViewById(R.id.jp_tbinfo_unlike_left);
        unlikeLeft.setVisibility(View.GONE);
        unlikeRight = (ImageView) findViewById(R.id.jp_tbinfo_unlike_right);
        unlikeRight.setVisibility(View.GONE);

        tbappIcon = (ImageView) findViewById(R.id.jp_tbinfo_gotb);

        priceNoticeLy = (RelativeLayout) findViewById(R.id.jp_tbinfo_price_noticeLy);
        priceNoticeText = (TextView) findViewById(R.id.jp_tbinfo_price_noticeText);
        priceClose = (ImageView) findViewById(R.id.jp_tbinfo_price_noticeClose);
        priceClose.setOnClickListener(this);

        priceNoticeLy.setVisibility(View.GONE);

        setToTBTextVisible(false);
        tbLogTips = (ImageView) findViewById(R.id.jp_tbinfo_login_tips);

        initBottomBtn();

        pre.setOnClickListener(this);
        next.setOnClickListener(this);
        favorBtn.setOnClickListener(new View.OnClickListener() {

            // isFavorite chooses between delete and add. A new model is made per tap, with this
            // activity as listener, which is why mContext must be this activity. While logged out,
            // the tap opens login instead.
            @Override
            public void onClick(View arg0) {
                if (prefs.isLogin()) {
                    if (isFavorite) {
                        delFovariteModel = new DeleteFavoritedModel(mContext);
                        delFovariteModel.addResponseListener((BusinessResponse) mContext);
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("goods_id", goodsId);
                        // Each request passes the sign as its own argument and goods_id in the
                        // map. Both answers come back through OnMessageResponse.
                        delFovariteModel.add(prefs.getSign(), params);
                    } else {
                        addFovariteModel = new AddFavoritedModel(mContext);
                        addFovariteModel.addResponseListener((BusinessResponse) mContext);
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("goods_id", goodsId);
                        addFovariteModel.add(prefs.getSign(), params);
                    }
                } else {
                    Intent loginIntent = new Intent(mContext,
                            JPUserLoginActivity.class);
                    mContext.startActivity(loginIntent);
                }
            }
        });
        tbappIcon.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.jp_tbinfo_preWeb:
            // Back and forward move through the WebView's own page history, not between
            // activities.
            bodyView.goBack();
            break;
        case R.id.jp_tbinfo_nextWeb:
            bodyView.goForward();
            break;
        case R.id.jp_tbinfo_gotb:
            // Sends the same page URL to the system as a VIEW intent, so another app can open it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://h5.m.taobao.com/awp/core/detail.htm?id="+ taobaoId)));
            break;
        }
    }

    /**
     * A null result leaves the state and the button unchanged. "1" means favourited, and any other
     * value means not.
     */
    private void initFavorStatus(String result) {
        if (result != null) {
            // setNoti2 becomes visible only once a status is known.
            setNoti2.setVisibility(View.VISIBLE);
            if (result.equals("1")) {
                isFavorite = true;
                favorText.setText("已收藏");
                // These text and background pairs must match the ones set in OnMessageResponse,
                // since both paths show the same two states.
                setNoti2.setBackgroundResource(R.drawable.jp_unfavor_btn);
            } else {
                isFavorite = false;
                favorText.setText("收藏");
                setNoti2.setBackgroundResource(R.drawable.jp_favor_btn);
            }
        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status)
            throws JSONException {
        // Responses are told apart by a substring of the request URL, and each branch reads its
        // result from the matching model.
        if (url.contains("app=index&act=favorited")) {
            // Passes the model's isFavorite string, so a null value leaves the button as it was.
            initFavorStatus(favoriteModel.isFavorite);
        } else if (url.contains("app=index&act=add_favorite")) {
            // Adding counts as success only on "1", and isFavorite changes only on success.
            if(addFovariteModel.addSuccess.equals("1")) {
                // Toast.LENGTH_SHORT is 0, which showCenterToast maps back to a short toast. The
                // empty title means only the message shows.
                STUtils.getInstance().showCenterToast("", "收藏成功", (Activity)mContext, Toast.LENGTH_SHORT);
                setNoti2.setBackgroundResource(R.drawable.jp_unfavor_btn);
                favorText.setText("已收藏");
                // isFavorite changes only here and in the delete success branch. After a failed
                // request the next tap repeats the same action.
                isFavorite = true;
            } else {
                STUtils.getInstance().showCenterToast("", "收藏失败", (Activity)mContext, Toast.LENGTH_SHORT);
            }
        } else if (url.contains("app=index&act=delete_favorite")) {
            // Deleting counts "0" or "ok" as success.
            if(delFovariteModel.delSuccess.equals("0") || delFovariteModel.delSuccess.equals("ok") ) {
                STUtils.getInstance().showCenterToast("", "取消收藏成功", (Activity)mContext, Toast.LENGTH_SHORT);
                setNoti2.setBackgroundResource(R.drawable.jp_favor_btn);
                favorText.setText("收藏");
                isFavorite = false;
            } else {
                STUtils.getInstance().showCenterToast("", "取消收藏失败", (Activity)mContext, Toast.LENGTH_SHORT);
            }
        }

    }

    @Override
    protected void pageFinished(WebView view, String url) {
        // The progress bar stays visible from page start to page finish.
        progress.setVisibility(View.GONE);
        super.pageFinished(view, url);
    }

    @Override
    protected void pageStarted(WebView view, String url, Bitmap favicon) {
        // progress must be bound in initView before the first page starts loading, and the order
        // in onCreate ensures that.
        progress.setVisibility(View.VISIBLE);
        super.pageStarted(view, url, favicon);
    }

}
