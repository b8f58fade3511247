/*
 * Shows the coin bonus screen. onCreate creates a loading dialog on the shared LoadingDialog
 * instance and queues a Volley GET for the coins list. Both the success and the error callback get
 * that dialog and a CoinResponseHandler bound to this activity. CoinAdapter renders CoinItem rows
 * and shows a date header only where a row's date differs from the row above it. The banner opens
 * ActivitySocial, and back runs BackNavigation.handleBack and then finishes.
 */
package com.zenderel.raidmaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.CoinCloseClickListener;
import app.promo.CoinItemClickListener;
import app.promo.CoinResponseHandler;
import app.model.CoinItem;
import app.network.CallbackStringListenerB;
import app.network.ErrorDismissListenerB;
import app.network.LoadingDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class ActivityCoin extends AppCompatActivity implements View.OnClickListener {

    public static final int initialPosition = 0;

    public Toolbar toolbar;
    public RecyclerView recyclerView;

    public ArrayList<CoinItem> coinList;

    public LinearLayout bannerLayout;
    public TextView bannerTitleView;
    public String bannerTitle="", bannerStatus="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin);

        toolbar = findViewById(R.id.toolbar);
        bannerLayout = findViewById(R.id.bannerViewLayout);
        recyclerView = findViewById(R.id.dataRecyclerView);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Coin Bonus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new CoinCloseClickListener(ActivityCoin.this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // Banner clicks go to this activity's onClick, which chooses the action by view id.
        bannerLayout.setOnClickListener(this);

        //represent the state of the loading dialog
        LoadingDialog loadingDialog = LoadingDialog.instance;
        CoinResponseHandler responseListener = new CoinResponseHandler(this);
        // The dialog is stored on the shared instance before the request is queued, so the
        // callbacks that get this instance can reach it.
        loadingDialog.dialog = loadingDialog.createLoadingDialog(this);

        // A new request queue is created on each onCreate; the response body goes to
        // CallbackStringListenerB as a string and failures go to ErrorDismissListenerB.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, "https://raidapp.example/api/android/cvsl/json/coins/",
                new CallbackStringListenerB(loadingDialog, responseListener),
                new ErrorDismissListenerB(loadingDialog, responseListener)));
    }

    @Override
    public void onClick(View v) {
        // Only the banner id is handled; clicks from any other view fall through and do nothing.
        switch (v.getId()){
            case  R.id.bannerViewLayout: {
                Intent intent = new Intent(this, ActivitySocial.class);
                startActivity(intent);
                break;
            }
        }
    }

    public class CoinAdapter extends RecyclerView.Adapter<CoinAdapter.CoinViewHolder> {
        public Context context;
        /**
         * Rows are drawn in list order, and the date headers depend on that order because each row
         * is compared with the one before it.
         */
        public ArrayList<CoinItem> coins = new ArrayList<>();

        public CoinAdapter(Context context) {
            this.context = context;
        }
        @Override
        public CoinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coin, parent, false);
            return new CoinViewHolder(view);
        }
        @Override
        public void onBindViewHolder(CoinViewHolder holder, final int position) {
            final CoinItem coin = coins.get(position);
            holder.titleView.setText(coins.get(position).cmTitle);
            holder.timeView.setText(coins.get(position).cmTime);

            String content = coin.cmDescription;
            // Visibility is set on every path because holders are recycled. For example, dates A,
            // A, B show "Date : A" on row 0, hide the header on row 1 and show "Date : B" on row
            // 2; dates A, B, A show three headers. Rows after the first need a non-null cmDate,
            // since equals is called on it.
            if (position == 0) {
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.dateText.setText("Date : "+ coins.get(position).cmDate);
            } else {
                if (coins.get(position).cmDate.equals(coins.get(position - 1).cmDate)) {
                    holder.dateLayout.setVisibility(View.GONE);
                } else {
                    holder.dateLayout.setVisibility(View.VISIBLE);
                    holder.dateText.setText("Date : "+ coins.get(position).cmDate);
                }
            }

            // The listener gets this adapter and the position captured when the row was bound.
            holder.coinButton.setOnClickListener(new CoinItemClickListener(this, position));
        }
        @Override
        public int getItemCount() {
            return coins.size();
        }

        public class CoinViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView timeView;
            public LinearLayout dateLayout;
            public TextView dateText;
            public LinearLayout coinButton;

            public CoinViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.coinTitle);
                timeView = itemView.findViewById(R.id.coinTime);
                dateLayout = itemView.findViewById(R.id.dateView);
                dateText = itemView.findViewById(R.id.dateText);
                coinButton = itemView.findViewById(R.id.coinButton);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back runs the shared back hook, then closes the screen.
        BackNavigation.handleBack();
        finish();
    }

}
