/*
 * A one-argument callback with two modes chosen by kind, both writing two Compose states. Kind 0
 * unpacks an IntSize: the high 32 bits go to the first state and the low 32 bits to the second, so
 * a packed value of 0x0000000300000005 gives 3 and 5. Any other kind stores the Camera itself in
 * the first state and its camera state in the second.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.camera.core.Camera;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeStateUpdater implements Function1
{
    public final int kind;
    public final MutableState widthLiveData;
    public final MutableState heightLiveData;
    
    public SizeStateUpdater(final MutableState widthLiveData, final MutableState heightLiveData, final int kind) {
        this.kind = kind;
        this.widthLiveData = widthLiveData;
        this.heightLiveData = heightLiveData;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final long packedValue = ((IntSize)o).getPackedValue();
                this.widthLiveData.setValue((int)(packedValue >> 32));
                this.heightLiveData.setValue((int)(packedValue & 0xFFFFFFFFL));
                return Unit.INSTANCE;
            }
            default: {
                final Camera camera = (Camera)o;
                camera.getClass();
                this.widthLiveData.setValue(camera);
                this.heightLiveData.setValue(camera.getCameraInfo().getCameraState());
                return Unit.INSTANCE;
            }
        }
    }
}
