package b.n.a;

/**
 * The legacy wakeful broadcast receiver (shortened name): the served androidx one, which keeps the
 * device awake while the service it starts handles the broadcast.
 */
@SuppressWarnings("deprecation")
public abstract class a_2 extends androidx.legacy.content.WakefulBroadcastReceiver {
}
