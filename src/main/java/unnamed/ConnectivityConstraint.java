/*
 * Three device conditions: unmetered network, idle device and charging device.
 */
package unnamed;

public enum ConnectivityConstraint {
	NETWORK_UNMETERED,
	DEVICE_IDLE,
	DEVICE_CHARGING;
}
