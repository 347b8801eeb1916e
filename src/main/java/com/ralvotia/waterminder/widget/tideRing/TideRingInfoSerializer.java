package com.ralvotia.waterminder.widget.tideRing;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CursorUtils;
import unnamed.ComposeTraceUtils;
import unnamed.Continuation2;
import unnamed.StringReplacer;
import unnamed.DescriptorProvider;
import unnamed.SerializationException;
import unnamed.CorruptionException;
import unnamed.Serializer;
import unnamed.Dispatcher3;
import unnamed.SerializersModuleHolder;
import unnamed.FieldsHolder;
import unnamed.UnitSingleton;

/**
 * Persists a TideRingInfo as UTF-8 JSON. Reads that fail to parse surface as CorruptionException.
 */
public final class TideRingInfoSerializer implements Serializer {

	public static final TideRingInfoSerializer INSTANCE = new TideRingInfoSerializer();

	public static final TideRingInfo.Loading loadingValue = TideRingInfo.Loading.INSTANCE;

	@Override
	public TideRingInfo getDefaultValue() {
		return loadingValue;
	}

	@Override
	public final Object readFrom(final InputStream input, final Continuation2 continuation) {
		try {
			try {
				final FieldsHolder serializer = (FieldsHolder)TideRingInfo.Companion.serializer();
				final byte[] byteArray = Dispatcher3.readBytes(input);
				final String decodeUtf8 = StringReplacer.decodeUtf8(byteArray);
				// The whole stream is read into memory before decoding, so partial content is
				// never decoded.
				return (TideRingInfo)SerializersModuleHolder.json.decodeFromString(serializer, decodeUtf8);
			}
			catch (final SerializationException ex) {
				// Only the message of the parse failure is kept. The original exception is not
				// attached as the cause.
				throw new CorruptionException(ComposeTraceUtils.concat(": ", ex.getMessage()), (Throwable)null);
			}
		} catch (final Throwable t) {
			// rethrowUnchecked never returns. The throw keeps this path from falling through
			// without a return value.
			throw rethrowUnchecked(t);
		}
	}

	@Override
	public final Object writeTo(final Object value, final OutputStream output, final Continuation2 continuation) {
		try {
			final TideRingInfo t = (TideRingInfo)value;

			try {
				final DescriptorProvider serializer = (DescriptorProvider)TideRingInfo.Companion.serializer();

				final String value2 = SerializersModuleHolder.json.encodeToString(serializer, t);

				final byte[] bytes = (byte[])StringReplacer.encodeUtf8(value2);
				// On a write failure the stream is closed in the catch block and the same
				// throwable propagates.
				output.write(bytes);
			}
			catch (final Throwable e) {
				// Close the stream, keeping any close failure as suppressed, then rethrow
				CursorUtils.closeFinally(output, e);
				throw e;
			}
			// Reached only after a successful write. The stream is closed here too, so both paths
			// leave it closed.
			output.close();

			return UnitSingleton.INSTANCE;
		} catch (final Throwable t2) {
			throw rethrowUnchecked(t2);
		}
	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
