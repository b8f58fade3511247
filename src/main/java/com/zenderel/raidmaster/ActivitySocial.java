/*
 * Screen that lists social-media entries fetched from the backend. onCreate sets up the toolbar
 * and title, puts a loading dialog on the shared LoadingDialog.instance and queues a Volley GET.
 * Both the success and error listeners receive that loader and a SocialResponseHandler built on
 * this activity, so the response is handled there. SocialAdapter fills each row from a QuadData
 * item and gives the item's label to a SocialLinkClickListener, which acts on taps.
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

import app.model.QuadData;
import app.network.CallbackStringListenerC;
import app.network.ErrorDismissListenerC;
import app.network.LoadingDialog;
import app.promo.SocialCloseClickListener;
import app.promo.SocialLinkClickListener;
import app.promo.SocialResponseHandler;

import java.util.ArrayList;

public class ActivitySocial extends AppCompatActivity implements View.OnClickListener {

    public Toolbar toolbar;
    public static final int initialIndex = 0;
    public LinearLayout bannerLayout;
    public RecyclerView recyclerView;
    public ArrayList<QuadData> socialList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);

        toolbar = findViewById(R.id.toolbar);
        bannerLayout = findViewById(R.id.bannerViewLayout);
        recyclerView = findViewById(R.id.dataRecyclerView);
        // The banner is wired to this activity's onClick, which matches it by id.
        bannerLayout.setOnClickListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Social Media");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The up arrow closes the screen through SocialCloseClickListener, which receives this
        // activity.
        toolbar.setNavigationOnClickListener(new SocialCloseClickListener(this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // Fetch the social entries from the backend
        LoadingDialog loader = LoadingDialog.instance;
        SocialResponseHandler handler = new SocialResponseHandler(this);
        // The dialog is stored on the shared loader before the request is queued, so the listeners
        // holding that same loader find it already set when the response or error arrives.
        loader.dialog = loader.createLoadingDialog(this);
        // A new Volley queue is made on each onCreate; Volley delivers the listener callbacks on
        // the main thread, so they may touch views.
        Volley.newRequestQueue(this)
                .add(new StringRequest(Request.Method.GET, "https://backend.example/api/android/cvsl/json/social/", new CallbackStringListenerC(loader, handler), new ErrorDismissListenerC(loader, handler)));
    }

    public class SocialAdapter extends RecyclerView.Adapter {

        public Context context;
        /**
         * Starts empty, so getItemCount reports zero rows until entries are added to this list.
         */
        public ArrayList<QuadData> items = new ArrayList<>();

        public SocialAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false lets the row use the parent's
            // layout params while RecyclerView attaches it itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_social, parent, false);
            return new SocialViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SocialViewHolder viewHolder = (SocialViewHolder) holder;
            QuadData data = items.get(position);
            // Title, description and button text come from the item's key, value and hint fields,
            // in that order.
            viewHolder.titleText.setText(items.get(position).key);
            viewHolder.descriptionText.setText(items.get(position).value);
            viewHolder.buttonText.setText(items.get(position).hint);
            String slug = data.label;

            // A new listener is set on every bind, so a recycled row always acts on the label of
            // the item it now shows.
            viewHolder.itemView.setOnClickListener(new SocialLinkClickListener(this,slug));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class SocialViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, descriptionText, buttonText;

            public SocialViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.socialTitle);
                descriptionText = itemView.findViewById(R.id.socialDescription);
                buttonText = itemView.findViewById(R.id.socialButton);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bannerViewLayout) {
            // Starts another instance of this same screen on top of the current one.
            startActivity(new Intent(this,ActivitySocial.class));
        }
    }
}
