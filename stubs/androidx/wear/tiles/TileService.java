/*
 * Stand-in for Wear Tiles (androidx.wear.tiles), which the registry does not serve: just the
 * members the watch tiles (service/tiles) call, written from those callers. The requests and tile
 * are plain data objects; there is no tile host here, so nothing binds to a TileService.
 */
package androidx.wear.tiles;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.wear.protolayout.ResourceBuilders.Resources;
import androidx.wear.tiles.RequestBuilders.ResourcesRequest;
import androidx.wear.tiles.RequestBuilders.TileRequest;
import androidx.wear.tiles.TileBuilders.Tile;

import com.google.common.util.concurrent.ListenableFuture;

/** A service that answers a tile host's requests for a tile and for its resources. */
public abstract class TileService extends Service {
    protected abstract ListenableFuture<Tile> onTileRequest(TileRequest requestParams);

    protected abstract ListenableFuture<Resources> onTileResourcesRequest(ResourcesRequest requestParams);

    /** No tile host binds here. */
    @Override
    public IBinder onBind(Intent intent) {
        // The library's TileService returns a binder when the intent is a tile host's bind action.
        return null;
    }
}
