/*
 * Opens one brand's product list. onCreate reads the brand id and title from the launching intent
 * and hands them to a ProductListFragment, with fixed type, category and keyword values, and
 * places that fragment in the content frame.
 */
package com.daltabex.syoker.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.daltabex.syoker.R;
import com.daltabex.syoker.ui.fragment.ProductListFragment;

/**
* 品牌详情页
*/
public class OneBrandActivity extends BaseActivity {

    private String brandId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read through getExtras(), which returns null when the intent carries no
        // extras, so callers must always put brandId and title.
        brandId=getIntent().getExtras().getString("brandId");
        title=getIntent().getExtras().getString("title");
        setContentView(R.layout.layout_brand_detail);
        FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
        ProductListFragment brandFragment= new ProductListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("brandId",brandId);
        bundle.putInt("type",0);
        bundle.putString("categoryId", "0");
        bundle.putString("keyword", "");
        bundle.putString("title", title);
        brandFragment.setArguments(bundle);
        ft.replace(R.id.content_frame, brandFragment);
        ft.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

}
