/*
 * Shows a fixed list of three questions and answers in a ListView. onCreate builds the pairs as
 * KeyValuePair objects, with the question as key and the answer as value, and passes them to
 * FaqAdapter. For each row the adapter inflates or reuses an item_faq view and fills its title and
 * description TextViews from the pair. The toolbar is titled Faqs, and its navigation click goes
 * to FaqsCloseClickListener.
 */
package com.zenderel.raidmaster;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.promo.FaqsCloseClickListener;
import app.model.KeyValuePair;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityFaqs extends AppCompatActivity {

    public Toolbar toolbar;
    public ListView listView;

    public ArrayList<KeyValuePair> faqs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);

        listView = findViewById(R.id.listView);

        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Faqs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new FaqsCloseClickListener(ActivityFaqs.this));
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // The rows appear in the order they are added here, and adding another pair before
        // setAdapter is enough to show another question.
        faqs = new ArrayList<>();
        faqs.add(new KeyValuePair("What are Cards?", "Cards are collectible items that are found throughout the game. Nine unique Cards make up each themed Collection. Each completed Collection rewards players with spins and other great gifts as well - including Pets! The rarer the Collection of Cards, the bigger the reward!" ));
        faqs.add(new KeyValuePair("How do I Get Cards?", "Cards are most often collected through chests which can be won from events, found during Raids, or purchased with coins. When it comes to finding new Cards, the village level determines the cards that can be found in chests and their rarity as well." ));
        faqs.add(new KeyValuePair("How do I Trade Cards?", "Card Trades themselves are set up by players over different platforms such as Facebook Messenger. To send a card, open your card collections by pressing on the card icon found at the bottom left corner of the screen. Then, tap on the set containing the card you want to send. Tap on the card you wish to send and then on the \"Send\" button which will open up a list of friends. Please note that you can only send a card if you have more than 1, and Gold Cards can only be traded during special events." ));

        FaqAdapter adapter = new FaqAdapter(ActivityFaqs.this, faqs);
        listView.setAdapter(adapter);
    }

    /**
     * our adapter class
     */
    public class FaqAdapter extends BaseAdapter {

        //initialise the variables
        public ArrayList<KeyValuePair> faqs;
        public Context context;

        public FaqAdapter(Context context, ArrayList<KeyValuePair> faqs) {
            //set the values
            this.context = context;
            // The caller's list is stored, not copied, so the activity and the adapter share one
            // list; changes made after setAdapter need notifyDataSetChanged to appear.
            this.faqs = faqs;
        }

        @Override
        public int getCount() {
            return faqs.size();
        }

        @Override
        public Object getItem(int i) {
            return faqs.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position itself serves as the id, so ids follow list order and change if items
            // are inserted or reordered.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            // A new row is inflated only when the ListView offers no recycled view; otherwise the
            // old view is refilled.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(context);
                convertView = li.inflate(R.layout.item_faq, viewGroup, false);
            }
            // Both texts are set on every call, so a recycled row never keeps text from the
            // question it showed before.
            final KeyValuePair faq = faqs.get(position);
            TextView titleTextView = convertView.findViewById(R.id.titleTextview);
            TextView descriptionTextView = convertView.findViewById(R.id.description);
            titleTextView.setText(faq.key);
            descriptionTextView.setText(faq.value);
            return convertView;
        }
    }
}
