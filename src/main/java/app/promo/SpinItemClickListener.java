/*
 * Opens the spin detail screen for one row of the spin list. It copies all eleven fields of that
 * row's entry into the intent as string extras.
 */
package app.promo;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.View;

import com.zenderel.raidmaster.ActivitySpin;
import com.zenderel.raidmaster.ActivitySpinInfo;

public class SpinItemClickListener implements View.OnClickListener
{
    public final ActivitySpin.SpinAdapter adapter;
    /**
     * Captured when the listener is created. Each click reads the adapter's spins list at this
     * index, so the list must still hold an entry there.
     */
    public final int position;

    public SpinItemClickListener(ActivitySpin.SpinAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @TargetApi(19)
    public void onClick(View v)
    {
        // Built with the adapter's context rather than with the context of the clicked view.
        Intent intent = new Intent(adapter.context, ActivitySpinInfo.class);

        intent.putExtra("cmId", adapter.spins.get(position).cmId);
        intent.putExtra("cmTitle", adapter.spins.get(position).cmTitle);
        intent.putExtra("cmDescription", adapter.spins.get(position).cmDescription);
        intent.putExtra("cmAppSlug", adapter.spins.get(position).cmAppSlug);
        intent.putExtra("cmAppUrl", adapter.spins.get(position).cmAppUrl);
        intent.putExtra("cmAppWeb", adapter.spins.get(position).cmAppWeb);
        intent.putExtra("cmWebSlug", adapter.spins.get(position).cmWebSlug);
        intent.putExtra("cmDate", adapter.spins.get(position).cmDate);
        intent.putExtra("cmTime", adapter.spins.get(position).cmTime);
        intent.putExtra("cmStatus", adapter.spins.get(position).cmStatus);
        // Each key mirrors the entry's field name, and the receiving activity must read the values
        // under these exact strings.
        intent.putExtra("appStatus", adapter.spins.get(position).appStatus);

        adapter.context.startActivity(intent);
    }
}
