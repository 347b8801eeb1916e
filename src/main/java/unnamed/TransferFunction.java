/*
 * A DoubleFunction that passes x and a fixed value to an Rgb helper. Kind 0 selects Rgb.c, and any
 * other kind selects Rgb.i.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class TransferFunction implements DoubleFunction {
	public final int kind;
	public final double value;

	@Override
	public final double invoke(double x) {
		switch (kind) {
			case 0: return Rgb.c(this.value, x);
			default: return Rgb.i(this.value, x);
		}
	}

	public TransferFunction(double value, int kind) {
		this.kind = kind;
		this.value = value;
	}
}
