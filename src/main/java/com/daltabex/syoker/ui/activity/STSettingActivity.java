/*
 * Shows the settings screen, whose help entry opens a web page screen with a fixed help URL and
 * title, and whose clear-data entry shows a short toast.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltabex.syoker.R;
import com.daltabex.syoker.util.STUtils;

public class STSettingActivity extends BaseActivity implements
View.OnClickListener {
    private TextView cache;
    private TextView help;
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.jp_setting);
        getTitleBar().showCenterText("设置");

        help = (TextView) findViewById(R.id.jp_setting_help);
        help.setOnClickListener(this);
        cache = (TextView) findViewById(R.id.jp_setting_clearData);
        cache.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then handles the two settings
        // entries.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.jp_setting_help:
            // The "url" and "title" extras are what CommonWebAcitvity receives for the page and
            // its heading.
            Intent in = new Intent(mContext, CommonWebAcitvity.class);
            in.putExtra("url", "http://www.shop.example/help.html");
            in.putExtra("title", "帮助中心");
            mContext.startActivity(in);
            break;
        case R.id.jp_setting_clearData:
            STUtils.getInstance().showShort("缓存已清理",
                    this);
            break;
        default:
            break;
        }
    }
}
