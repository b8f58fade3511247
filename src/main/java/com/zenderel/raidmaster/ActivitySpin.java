/*
 * Screen that lists spin-bonus entries fetched from the backend, grouped under date headers.
 * onCreate sets up the toolbar, puts a loading dialog on the shared LoadingDialog.instance and
 * queues a Volley GET. Both listeners receive that loader and a SpinResponseHandler built on this
 * activity, where the response is handled. SpinAdapter shows each CoinItem's title and time, adds
 * a date header wherever the date changes, and gives each row's button a SpinItemClickListener
 * holding the row position.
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

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.model.CoinItem;
import app.network.CallbackStringListener;
import app.network.ErrorDismissListener;
import app.network.LoadingDialog;
import app.promo.SpinCloseClickListener;
import app.promo.SpinItemClickListener;
import app.promo.SpinResponseHandler;

import java.util.ArrayList;

public class ActivitySpin extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public static final int initialIndex = 0;
    public TextView bannerTitleView;
    public LinearLayout bannerLayout;
    public RecyclerView recyclerView;
    public ArrayList<CoinItem> spinList;
    public String bannerTitle = "", bannerStatus = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        toolbar = findViewById(R.id.toolbar);
        bannerLayout = findViewById(R.id.bannerViewLayout);
        recyclerView = findViewById(R.id.dataRecyclerView);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Spin Bonus");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up arrow is handled by SpinCloseClickListener, which receives this activity.
        toolbar.setNavigationOnClickListener(new SpinCloseClickListener(this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The banner is routed to this activity's onClick, which opens the social screen.
        bannerLayout.setOnClickListener(this);

        // Fetch the spin entries from the backend
        LoadingDialog loader = LoadingDialog.instance;
        SpinResponseHandler handler = new SpinResponseHandler(this);
        // The dialog is placed on the shared loader before the request is queued, so the listeners
        // holding that loader can find it when the response or error arrives.
        loader.dialog = loader.createLoadingDialog(this);
        // Volley delivers both listener callbacks on the main thread, so they can update views and
        // dismiss the dialog.
        Volley.newRequestQueue(this)
                .add(new StringRequest(Request.Method.GET, "https://backend.example/api/android/cvsl/json/spins/", new CallbackStringListener(loader, handler),
                new ErrorDismissListener(loader, handler)));
    }

    @Override
    public void onBackPressed() {
        BackNavigation.handleBack();
        // handleBack runs while this activity is still alive, before finish closes it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class SpinAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Starts empty; getItemCount reports zero rows until entries are added.
         */
        public ArrayList<CoinItem> spins = new ArrayList<>();

        public SpinAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_spin, parent, false);
            return new SpinViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SpinViewHolder viewHolder = (SpinViewHolder) holder;
            viewHolder.titleText.setText(spins.get(position).cmTitle);
            viewHolder.timeText.setText(spins.get(position).cmTime);

            // Show the date header only where the date changes
            if (position == 0) {
                viewHolder.dateLayout.setVisibility(View.VISIBLE);
                viewHolder.dateText.setText("Date : " + spins.get(position).cmDate);
            } else {
                // Each row is compared only with the row just above it, so dates A, A, B, A show
                // headers at positions 0, 2 and 3. This relies on rows with equal dates lying next
                // to each other, and cmDate must be non-null because equals is called on it.
                if (spins.get(position).cmDate.equals(spins.get(position - 1).cmDate)) {
                    // Visibility is set in both branches because RecyclerView reuses holders; a
                    // holder left VISIBLE by an earlier row would otherwise keep showing a header.
                    viewHolder.dateLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.dateLayout.setVisibility(View.VISIBLE);
                    viewHolder.dateText.setText("Date : " + spins.get(position).cmDate);
                }
            }

            // The position is captured at bind time, and a rebind replaces the listener, so a
            // recycled row carries its current position.
            viewHolder.spinButton.setOnClickListener(new SpinItemClickListener(this,position));

        }

        @Override
        public int getItemCount() {
            return spins.size();
        }

        public class SpinViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, dateText, timeText;
            public LinearLayout dateLayout, spinButton;

            public SpinViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.spinTitle);
                timeText = itemView.findViewById(R.id.spinTime);
                dateLayout = itemView.findViewById(R.id.dateView);
                dateText = itemView.findViewById(R.id.dateText);
                spinButton = itemView.findViewById(R.id.spinButton);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bannerViewLayout) {
            // Opens the social-media screen.
            startActivity(new Intent(this,ActivitySocial.class));
        }
    }
}
