/*
 * Actions wait in a list until the service is bound; bound stops a second bind while one is
 * pending, and service stays null until onServiceConnected sets it.
 */
package binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralsavia.billing.services.BillingSPService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A connection to the billing service: what is given to whenConnected runs once the service is bound, at once when
 * it already is; disconnect unbinds it and drops what still waits.
 */
public class BillingConnector implements ServiceConnection {

    private final Context context;
    private final List<Consumer<BillingSPService>> waiting = new ArrayList<>();
    private BillingSPService service;
    private boolean bound;

    public BillingConnector(Context context) {
        this.context = context;
    }

    public void whenConnected(Consumer<BillingSPService> action) {
        if (service != null) {
            action.accept(service);
            return;
        }
        waiting.add(action);
        // The service binds at most once per connection: later calls made before it connects only
        // queue. When bind returns false, the actions stay queued and the next call tries binding
        // again.
        if (!bound) {
            bound = BillingSPService.bind(context, this);
        }
    }

    public void disconnect() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        service = null;
        waiting.clear();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((BillingBinder) binder).getService();
        // The actions run from a copy, so one that calls disconnect or whenConnected cannot change
        // the list while it is being looped over.
        List<Consumer<BillingSPService>> actions = new ArrayList<>(waiting);
        waiting.clear();
        for (Consumer<BillingSPService> action : actions) {
            action.accept(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // bound stays true because the system keeps the connection and calls onServiceConnected
        // again on reconnect; meanwhile new actions queue without a rebind.
        service = null;
    }
}
