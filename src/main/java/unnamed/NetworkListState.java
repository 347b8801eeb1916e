/*
 * Holds a network together with two list fields, which both start as one shared empty list.
 */
package unnamed;

import android.net.Network;

import java.util.Collections;
import java.util.List;

public final class NetworkListState {
	public Network network;
	public List items;
	public List snapshot = items = Collections.EMPTY_LIST;
}
