/*
 * Confirms a finished payment. It shows the "price" extra after a yuan sign, and its confirm
 * button opens the order list and closes this page.
 */
package com.daltabex.syoker.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltabex.syoker.R;

public class OrderResultActivity extends BaseActivity {
    private TextView priceView;
   private Button confirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        String price =getIntent().getExtras().getString("price");
        priceView=(TextView)findViewById(R.id.price);
        priceView.setText("￥"+price);
        confirmBtn=(Button)findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent orderIntent=new Intent(OrderResultActivity.this,MyOrderActivity.class);
                startActivity(orderIntent);
                // Finishing here keeps this result page off the back stack once the order list is
                // open.
                finish();
            }
        });

    }


}
