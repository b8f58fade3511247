/*
 * Opens the coin detail screen for one row of the coin list. It copies all eleven fields of that
 * row's item into the intent as string extras.
 */
package app.promo;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.View;

import com.zenderel.raidmaster.ActivityCoin;
import com.zenderel.raidmaster.ActivityCoinInfo;

public class CoinItemClickListener implements View.OnClickListener
{
    public final ActivityCoin.CoinAdapter adapter;
    /**
     * Captured when the listener is created. Each click reads the adapter's coins list at this
     * index, so the list must still hold an entry there.
     */
    public final int position;

    public CoinItemClickListener(ActivityCoin.CoinAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @TargetApi(19)
    public void onClick(View v)
    {
        // Built with the adapter's context rather than with the context of the clicked view.
        Intent intent = new Intent(adapter.context, ActivityCoinInfo.class);

        intent.putExtra("cmId", adapter.coins.get(position).cmId);
        intent.putExtra("cmTitle", adapter.coins.get(position).cmTitle);
        intent.putExtra("cmDescription", adapter.coins.get(position).cmDescription);
        intent.putExtra("cmAppSlug", adapter.coins.get(position).cmAppSlug);
        intent.putExtra("cmAppUrl", adapter.coins.get(position).cmAppUrl);
        intent.putExtra("cmAppWeb", adapter.coins.get(position).cmAppWeb);
        intent.putExtra("cmWebSlug", adapter.coins.get(position).cmWebSlug);
        intent.putExtra("cmDate", adapter.coins.get(position).cmDate);
        intent.putExtra("cmTime", adapter.coins.get(position).cmTime);
        intent.putExtra("cmStatus", adapter.coins.get(position).cmStatus);
        // Each key mirrors the item's field name, and the receiving activity must read the values
        // under these exact strings.
        intent.putExtra("appStatus", adapter.coins.get(position).appStatus);

        adapter.context.startActivity(intent);
    }
}
