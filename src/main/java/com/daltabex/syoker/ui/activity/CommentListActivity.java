/*
 * Shows the comments for one goods item, named by the "goods_id" intent extra, in a list that
 * loads further pages when its last row becomes visible. Each onResume clears the list, resets the
 * page counter and rebuilds the model, adapter and views in initView, which also sends the first
 * request. Later pages go through onLastItemVisible on that same model. Replies arrive in
 * OnMessageResponse, which appends the model's data to the shared comments list and switches
 * between the empty view and the list.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.external.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.daltabex.beeframework.model.BusinessResponse;
import com.daltabex.syoker.R;
import com.daltabex.syoker.adapter.CommentListAdapter;
import com.daltabex.syoker.bean.COMMENT;
import com.daltabex.syoker.model.CommentListModel;
import com.daltabex.syoker.ui.fragment.TitleBar;
import com.daltabex.syoker.view.STListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户评论列表类
 */
public class CommentListActivity extends BaseActivity implements TitleBar.TitleItemClickLinstener, BusinessResponse, PullToRefreshBase.OnLastItemVisibleListener
{
    private STListView listView;
    private CommentListAdapter adapter;
    /**
     * Shared with the adapter built in initView: OnMessageResponse appends to it and onResume
     * clears it.
     */
    private ArrayList<COMMENT> comments = new ArrayList<COMMENT>();
    private CommentListModel commentListModel;
    private LinearLayout emptyView;
    private ProgressBar progressBar;

    // 分页参数
    private boolean loadMore;
    /**
     * Only initView sends this value, and nothing in the shown code changes it, so the first page
     * starts at offset 0; later pages compute their offset from currentPage instead.
     */
    private int offset = 0;
    /**
     * Sent as the page size with every request and also multiplied by currentPage to get the next
     * offset.
     */
    private int pagesize = 8;
    private String goodsId = "";
    private int currentPage = 0;
    /**********************************************************************************************************************************************************
     *********************************************************** override method START ************************************************************************
     **********************************************************************************************************************************************************/
    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // The launching intent must carry a "goods_id" extra; the id is sent as "id" with each
        // page request and passed on to NewCommentActivity.
        goodsId = this.getIntent().getExtras().getString("goods_id");

        getTitleBar().showCenterText("评论");
        getTitleBar().setRightText("发表评论", null, getResources().getColor(R.color.jp_white_text_color));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // 初始化评论列表
        comments.clear();
        currentPage = 0;
        initView();
    }

    /**
     * 初始化评论列表
     */
    private void initView()
    {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "" + offset);
        params.put("pagesize", "" + pagesize);
        params.put("id", goodsId);
        params.put("sign", prefs.getSign());
        // A new model is built on every resume and this activity is added as its listener;
        // onLastItemVisible reuses the instance created here.
        commentListModel = new CommentListModel(mContext);
        commentListModel.addResponseListener(this);
        commentListModel.get(params);

        progressBar = (ProgressBar) findViewById(R.id.loading_pb);
        listView = (STListView) findViewById(R.id.list_view);
        listView.setOnLastItemVisibleListener(this);

        emptyView = (LinearLayout) findViewById(R.id.empty_comment);

        // The adapter holds the comments list itself, so notifyDataSetChanged after appending is
        // enough to show the new rows.
        adapter = new CommentListAdapter(this, comments);
        listView.setAdapter(adapter);
    }
    /**********************************************************************************************************************************************************
     *********************************************************** override method END **************************************************************************
     **********************************************************************************************************************************************************/

    /**********************************************************************************************************************************************************
     *********************************************************** implements method START **********************************************************************
     **********************************************************************************************************************************************************/
    /**
     * 点击发表评论按钮
     */
    @Override
    public void disposeTitleBarBtn(int btnId)
    {
        switch (btnId)
        {
            case R.id.jp_title_right_text:
                // An empty sign is treated as logged out, so the user goes to the login screen
                // instead of the comment form.
                if (TextUtils.isEmpty(prefs.getSign()))
                {
                    Intent intent = new Intent(mContext, UserLoginActivity.class);
                    startActivity(intent);
                }
                else
                {
                    Intent intent = new Intent(mContext, NewCommentActivity.class);
                    intent.putExtra("goods_id", goodsId);
                    mContext.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 业务请求回掉的方法
     */
    @Override
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) throws JSONException
    {
        // 获取评论列表
        if (url.contains("app=comment&act=index"))
        {
            // Only replies whose URL contains the comment index action reach this branch. A first
            // page and a further page are both appended; the first page lands in the list that
            // onResume cleared.
            if (loadMore)
            {
                comments.addAll(commentListModel.data);
            }
            else
            {
                comments.addAll(commentListModel.data);
            }

            // The check runs on the whole list after appending. An empty later page keeps the
            // earlier comments on screen; only a list with no comments at all shows emptyView.
            if (comments.size() == 0)
            {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // Returning early skips notifyDataSetChanged and the reset of loadMore, so the
                // progress bar has to be hidden here because the last line is not reached.
                return;
            }

            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            loadMore = false;
        }
        // Runs for every reply, including URLs that are not the comment list, so the spinner never
        // stays up after a response.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLastItemVisible()
    {
        progressBar.setVisibility(View.VISIBLE);
        loadMore = true;
        // Example: the first call moves currentPage from 0 to 1 and asks for offset 1 * 8 = 8; the
        // second asks for offset 16.
        currentPage++;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("offset", "" + currentPage * pagesize);
        params.put("pagesize", "" + pagesize);
        params.put("id", goodsId);
        params.put("sign", prefs.getSign());
        // Goes through the model created in initView, which already has this activity as its
        // listener, so the reply is appended in OnMessageResponse.
        commentListModel.get(params);
    }
    /**********************************************************************************************************************************************************
     *********************************************************** implements method END ************************************************************************
     **********************************************************************************************************************************************************/

}
