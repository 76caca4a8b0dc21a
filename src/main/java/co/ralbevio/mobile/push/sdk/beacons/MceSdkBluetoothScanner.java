/*
 * Wraps an Android BLE scan so that registered listeners hear when a scan starts, each
 * advertisement it reports, and when it ends. startScan tells the listeners a scan started, then
 * fetches an enabled adapter and starts an unfiltered scan in low-latency or low-power mode, using
 * one shared callback object. stopScan gives the listeners the outcome, empties the listener list
 * and stops the system scan with that same callback. A failed scan cancels the finish task pending
 * on the handler and runs it at once, marked unsuccessful. Because the list is emptied on every
 * stop, listeners have to be added again for each scan cycle.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

public class MceSdkBluetoothScanner implements SdkTags {
	
	private static final String TAG = "@Location.@Bluetooth.@Scanner";
	
	/**
	 * List of registered bluetooth scanner listeners.
	 * The callback methods (onScanStart(), onScanEnd(boolean) and
	 * onNewScanData(BluetoothDevice, int, byte[])) are dispatched thru this list.
	 */
	private final List<MceBluetoothScanner.BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<>();
	private BluetoothAdapter bluetoothAdapter;
	private Context context;
	private Handler scanHandler;
	private BluetoothScanFinishTask scanFinishTask;
	/**
	 * Created once in the constructor and reused, because stopScan has to pass the same instance
	 * that startScan registered.
	 */
	private ScannerCallback scannerCallback;
	
	
	public MceSdkBluetoothScanner(Context context, Handler scanHandler, BluetoothScanFinishTask scanFinishTask) {
		this.context = context;
		this.scanHandler = scanHandler;
		this.scanFinishTask = scanFinishTask;
		scannerCallback = new ScannerCallback();
    }
	
	/**
	 * Returns null in three cases: no BluetoothManager service, no adapter, or an adapter that is
	 * disabled.
	 */
	private BluetoothAdapter getBluetoothAdapter() {
		Logger.v(TAG, "Getting bluetooth adapter", "Bcn");
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if(manager == null){
            Logger.d(TAG, "Got null bluetooth adapter", "Bcn");
            return null;
        }
        BluetoothAdapter bluetoothAdapter = manager.getAdapter();
        // A null adapter skips this check and comes back as null from the return below.
        if(bluetoothAdapter != null && !bluetoothAdapter.isEnabled()){
            Logger.d(TAG, "Bluetooth is disabled, returning null adapter", "Bcn");
            return null;
        }
        return bluetoothAdapter;
	}

	/**
	 * Duplicates are judged by runtime class, not by instance, so a second object of an already
	 * registered class is dropped.
	 */
	public void addScannerListener(MceBluetoothScanner.BluetoothScannerListener scannerListener) {
		synchronized (SCANNER_LISTENERS) {
			for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
				if (listener.getClass().equals(scannerListener.getClass())) {
					Logger.d(TAG, "Listener class " + scannerListener.getClass() + " already exists - aborting addition", "Bcn");
					return;
				}
			}
			SCANNER_LISTENERS.add(scannerListener);
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private class ScannerCallback extends ScanCallback {

		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			// Each batched result goes down the single-result path, tagged
			// CALLBACK_TYPE_ALL_MATCHES.
			super.onBatchScanResults(results);
			for (ScanResult currResult : results) {
				onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, currResult);
			}
		}

		@Override
		public void onScanFailed(int errorCode) {
			Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode, "Bcn");
			super.onScanFailed(errorCode);
			// Removing the posted task before running it directly stops it from running a second
			// time when the handler's delay expires. The lock on the task orders this against
			// other code that locks the same object.
			synchronized (scanFinishTask) {
				scanFinishTask.setScanSuccessful(false);
				scanHandler.removeCallbacks(scanFinishTask);
				scanFinishTask.run();
			}
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public void onScanResult(int callbackType, ScanResult result) {
			Logger.v(TAG, "Bluetooth callback on scan result was called", "Bcn");
			super.onScanResult(callbackType, result);
			// Results without a scan record are dropped and never reach the listeners.
			if (result.getScanRecord() != null) {
				sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
			}
		}
	}

	/**
	 * Listeners run on the scan callback's thread while the list monitor is held. A concurrent
	 * addScannerListener waits until the dispatch finishes.
	 */
	void sendScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {
		synchronized (SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback on scan result is being dispatched", "Bcn");
			for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
				listener.onNewScanData(device, rssi, scanRecord);
			}
		}
	}

	void sendStartScan() {
		Logger.v(TAG, "Bluetooth callback start scan was called", "Bcn");
		synchronized (SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback start scan is being dispatched", "Bcn");
			for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
				listener.onScanStart();
			}
		}
	}

	void sendStopScan(boolean success) {
		Logger.v(TAG, "Bluetooth callback stop scan was called " + success, "Bcn");
		synchronized (SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback stop scan is being dispatched", "Bcn");
			for (MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS) {
				listener.onScanEnd(success);
			}
			// Clearing after onScanEnd limits each registration to a single scan cycle.
			SCANNER_LISTENERS.clear();
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public boolean startScan(boolean lowLatency) {
		// Listeners get onScanStart before the adapter is checked, so it fires even when this
		// method then returns false.
		sendStartScan();
		Logger.d(TAG, "Bluetooth scanner start scan was called [" + this + "]", "Bcn");
		bluetoothAdapter = getBluetoothAdapter();
		if (bluetoothAdapter == null) {
			return false;
		} else {
			Logger.d(TAG, "Bluetooth scanner starting scan " + bluetoothAdapter + " [" + this + "]", "Bcn");
			ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
			if (lowLatency) {
				Logger.d(TAG, "Bluetooth scanner set to low latency", "Bcn");
				// Android 5 only:
				settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
			} else {
				Logger.d(TAG, "Bluetooth scanner set to low power", "Bcn");
				// Android 5 only:
				settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
			}
			try {
				// An empty filter list applies no filtering, so every advertisement the radio sees
				// is reported.
				bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(),settingsBuilder.build(),scannerCallback);
				// Availability is marked true only after the start call returns without throwing.
				BeaconsAvailabilityTracker.INSTANCE.updateAvailability(context, true,null);
				return true;
			} catch (NullPointerException npe) {
				// May be thrown when bluetooth is turned off during the start operation
				Logger.d(TAG, "Bluetooth disabled during start operation [" + this + "]", "Bcn");
				return false;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	void stopScan(boolean success) {
		Logger.d(TAG, "Bluetooth scanner stop scan was called [" + this + "]", "Bcn");

		// Listeners are notified and cleared before the adapter lookup, so they receive onScanEnd
		// even when Bluetooth is now off and the system scan is not stopped.
		sendStopScan(success);
		bluetoothAdapter = getBluetoothAdapter();
		if (bluetoothAdapter != null &&  bluetoothAdapter.getBluetoothLeScanner() != null) {
			bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
		}
	}
}
