/*
 * Stores a TideRingInfo value for an androidx DataStore as UTF-8 JSON text, using the
 * TideRingInfo.Companion serializer with Json.Default in both directions. readFrom reads the whole
 * stream, decodes it and parses it. writeTo encodes the value, writes the bytes and closes the
 * stream. getDefaultValue supplies the Loading object, which DataStore uses when nothing is
 * stored. Both I/O methods return their result directly without suspending and leave the
 * continuation unused.
 */
package com.ralvotia.waterminder.widget.tideRing;

import java.io.InputStream;
import java.io.OutputStream;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

public final class TideRingInfoSerializer implements Serializer<TideRingInfo> {

	public static final TideRingInfoSerializer INSTANCE = new TideRingInfoSerializer();

	public static final TideRingInfo.Loading loadingValue = TideRingInfo.Loading.INSTANCE;

	@Override
	public TideRingInfo getDefaultValue() {
		return loadingValue;
	}

	@Override
	public final Object readFrom(final InputStream input, final Continuation<? super TideRingInfo> continuation) {
		try {
			try {
				final KSerializer<TideRingInfo> serializer = TideRingInfo.Companion.serializer();
				final byte[] byteArray = ByteStreamsKt.readBytes(input);
				final String decodeUtf8 = StringsKt.decodeToString(byteArray);
				return Json.Default.decodeFromString(serializer, decodeUtf8);
			}
			catch (final SerializationException ex) {
				// Parse failures become CorruptionException, the type DataStore reports for
				// unreadable stored data; only the parser's message is kept, after a ': ' prefix,
				// and no cause is attached.
				throw new CorruptionException(": " + ex.getMessage(), (Throwable)null);
			}
		} catch (final Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public final Object writeTo(final TideRingInfo value, final OutputStream output, final Continuation<? super Unit> continuation) {
		try {
			final TideRingInfo t = value;

			try {
				final KSerializer<TideRingInfo> serializer = TideRingInfo.Companion.serializer();

				final String value2 = Json.Default.encodeToString(serializer, t);

				final byte[] bytes = StringsKt.encodeToByteArray(value2);
				output.write(bytes);
			}
			catch (final Throwable e) {
				// Close the stream, keeping any close failure as suppressed, then rethrow
				CloseableKt.closeFinally(output, e);
				throw e;
			}
			// The stream is closed here only after a successful write; the failure path above
			// closes it through closeFinally instead.
			output.close();

			return Unit.INSTANCE;
		} catch (final Throwable t2) {
			throw rethrowUnchecked(t2);
		}
	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		// The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
		// type only lets callers write throw.
		throw (T) thrown;
	}

}
