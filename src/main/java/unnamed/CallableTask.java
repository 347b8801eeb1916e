/*
 * Provides one zero-argument function that runs one of thirteen unrelated jobs on a single target,
 * chosen by the kind fixed at construction. The jobs include releasing a widget session, copying
 * ErrorStatus or RequestContext fields into protobuf messages, removing a file from a data store
 * registry's active set, scheduling frame-synchronised work, disposing a Disposable, serializing a
 * proto to an exact-size byte array, and building the file systems behind the class loader's
 * directories and jar files. The target must have the type its kind expects, or the cast fails
 * with ClassCastException. Any Throwable, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.glance.session.SessionWorker;
import androidx.health.platform.client.error.ErrorStatus;
import androidx.health.platform.client.impl.data.ProtoParcelable;
import androidx.health.platform.client.request.RequestContext;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function0;

/**
 * kind picks the switch branch in invoke, 0 through 11 explicitly and the default for anything
 * else; target is the only input each branch gets.
 */
public final class CallableTask extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * super(0) gives the function an arity of zero, matching Function0.
     */
    public CallableTask(Object obj, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // The whole switch sits in one try, so checked exceptions thrown below (IOException from
        // getResources or the zip reads, URISyntaxException from toURI) reach callers unwrapped.
        try {
            switch (this.kind) {
                case 0:
                    AppWidgetSession.release((AppWidgetSession) obj);
                    return Unit.INSTANCE;
                case 1:
                    // Every setter writes builder.instance directly, so copyOnWrite comes before
                    // each one. The message is set only when non-null; a null message leaves that
                    // field unset.
                    MessageBuilder newBuilder = ErrorStatusProto.newBuilder();
                    ErrorStatus errorStatus = (ErrorStatus) obj;
                    int errorCode = errorStatus.getErrorCode();
                    newBuilder.copyOnWrite();
                    ErrorStatusProto.setErrorCode((ErrorStatusProto) newBuilder.instance, errorCode);
                    String errorMessage = errorStatus.getErrorMessage();
                    if (errorMessage != null) {
                        newBuilder.copyOnWrite();
                        ErrorStatusProto.setErrorMessage((ErrorStatusProto) newBuilder.instance, errorMessage);
                    }
                    return (ErrorStatusProto) newBuilder.build();
                case 2:
                    File file = (File) obj;
                    DataStoreRegistry dataStoreRegistry = SingleProcessStore.Companion;
                    // The path is removed while holding the registry's lock, so concurrent users
                    // of getActiveFiles never see the set mid-update.
                    synchronized (dataStoreRegistry.getActiveFilesLock$datastore_core_release()) {
                        dataStoreRegistry.getActiveFiles$datastore_core_release().remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                case 3:
                    return PreferenceKeys.resolve((PreferenceKeys) obj);
                case 4:
                    SoundLoadController soundLoadController = (SoundLoadController) obj;
                    // nanoTime is read once and used both for the elapsed time and in the launched
                    // lambda, so the two agree.
                    long nanoTime = System.nanoTime();
                    ColorRef colorRef = new ColorRef();
                    ColorRef colorRef2 = new ColorRef();
                    // Start time and frame rate are read together under the controller's lock.
                    // With frameRate 60 the interval is 1000000000 / 60 = 16666666 ns. A frameRate
                    // of 0 makes this division throw ArithmeticException.
                    synchronized (soundLoadController.lock) {
                        colorRef.element = nanoTime - soundLoadController.startTimeNanos;
                        colorRef2.element = 1000000000L / soundLoadController.frameRate;
                    }
                    // The frame work runs in a coroutine on the controller's scope; invoke returns
                    // Unit without waiting for it.
                    AppUtils2.launch$default(soundLoadController.scope, null, null, new FrameSyncLambda(colorRef, colorRef2, soundLoadController, nanoTime, null), 3);
                    return Unit.INSTANCE;
                case 5:
                    return Float.valueOf(((Number) ((State) (AnimationProgressState) (LottieAnimationState) obj).getValue()).floatValue());
                case 6:
                    ((Disposable) obj).dispose();
                    return Unit.INSTANCE;
                case 7:
                    // getSerializedSize is computed first so the byte array is exactly that long;
                    // a message that needs more room than it reported fails while writing.
                    AbstractMessage2 message = (AbstractMessage2) ((ProtoParcelable) obj).getProto();
                    message.getClass();
                    try {
                        int serializedSize = message.getSerializedSize();
                        byte[] bytes = new byte[serializedSize];
                        Logger logger = CodedOutputWriter.logger;
                        CodedOutputWriter2 codedOutputWriter2 = new CodedOutputWriter2(bytes, serializedSize);
                        ((LiteMessage) message).writeTo(codedOutputWriter2);
                        // Writing fewer bytes than reported is an error too: a size of 10 with
                        // only 8 written leaves 2 and throws.
                        if (serializedSize - codedOutputWriter2.position != 0) {
                            throw new IllegalStateException("Did not write as much data as expected.");
                        }
                        return bytes;
                    } catch (IOException e) {
                        // IOException is wrapped because the writer targets an in-memory array, so
                        // no real I/O happens here.
                        throw new RuntimeException("Serializing " + message.getClass().getName() + " to a byte array threw an IOException (should never happen).", e);
                    }
                case 8:
                    return ((ReorderState) obj).getOrientation$reorderable_release();
                case 9:
                    MessageBuilder builder = RequestContextProto.newBuilder();
                    RequestContext requestContext = (RequestContext) obj;
                    // Calling package and SDK version are always copied; the permission token only
                    // when non-null; the boolean field e is always copied.
                    String callingPackage = requestContext.getCallingPackage();
                    builder.copyOnWrite();
                    RequestContextProto.setCallingPackage((RequestContextProto) builder.instance, callingPackage);
                    int sdkVersion = requestContext.getSdkVersion();
                    builder.copyOnWrite();
                    RequestContextProto.setSdkVersion((RequestContextProto) builder.instance, sdkVersion);
                    String permissionToken = requestContext.getPermissionToken();
                    if (permissionToken != null) {
                        builder.copyOnWrite();
                        RequestContextProto.setPermissionToken((RequestContextProto) builder.instance, permissionToken);
                    }
                    boolean flag = requestContext.e;
                    builder.copyOnWrite();
                    RequestContextProto.setBooleanField((RequestContextProto) builder.instance, flag);
                    return (RequestContextProto) builder.build();
                case 10:
                    CredentialBundleParser credentialBundleParser = ClasspathResources.Companion;
                    ClassLoader classLoader = (ClassLoader) obj;
                    // Each classpath root URL becomes a (system file system, parsed path) pair,
                    // but only for file: URLs; other protocols give a null pair and are dropped.
                    ArrayList<URL> list = Collections.list(classLoader.getResources(""));
                    list.getClass();
                    ArrayList arrayList = new ArrayList();
                    int i2 = 0;
                    for (int size = list.size(); i2 < size; size = size) {
                        URL url = (URL) list.get(i2);
                        CredentialBundleParser credentialBundleParser2 = ClasspathResources.Companion;
                        url.getClass();
                        Pair pair = null;
                        if (ObjectUtils.areEqual(url.getProtocol(), "file")) {
                            SystemFileSystem systemFileSystem = FileSystem.SYSTEM;
                            String separator = Path.SEPARATOR;
                            String filePath = new File(url.toURI()).toString();
                            filePath.getClass();
                            pair = new Pair(systemFileSystem, PathParser.parse(filePath, false));
                        }
                        // The index advances inside the body; the size = size update in the loop
                        // header changes nothing.
                        i2++;
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Jar roots are found through their manifest entries: each jar holding
                    // META-INF/MANIFEST.MF yields one URL here.
                    ArrayList<URL> list2 = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"));
                    list2.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    int size2 = list2.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        URL url2 = (URL) list2.get(i3);
                        CredentialBundleParser credentialBundleParser3 = ClasspathResources.Companion;
                        url2.getClass();
                        String urlString = url2.toString();
                        urlString.getClass();
                        Pair pair2 = null;
                        // Only jar:file: URLs are opened. substring(4, separatorIndex) drops the
                        // "jar:" prefix and everything from "!", so
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives the URI "file:/a/b.jar"
                        // and the path "/a/b.jar". URLs without "!" are skipped.
                        if (urlString.startsWith("jar:file:")) {
                            int separatorIndex = StringExtensions.indexOf(6, urlString, "!");
                            if (separatorIndex != -1) {
                                String separator = Path.SEPARATOR;
                                String jarPath = new File(URI.create(urlString.substring(4, separatorIndex))).toString();
                                jarPath.getClass();
                                Path zipPath = PathParser.parse(jarPath, false);
                                SystemFileSystem systemFileSystem2 = FileSystem.SYSTEM;
                                systemFileSystem2.getClass();
                                BufferedSourceBase source = systemFileSystem2.openReadOnly(zipPath);
                                ZipArchiveFileSystem archive;
                                try {
                                    long fileSize = source.size();
                                    // The end record takes at least 22 bytes, so a 21-byte file
                                    // gives -1 and is rejected. For a 100-byte file the scan
                                    // starts at 78 and may go down to stopOffset 0.
                                    long scanOffset = fileSize - 22L;
                                    if (scanOffset < 0L) {
                                        throw new IOException("not a zip: size=" + source.size());
                                    }
                                    long stopOffset = Math.max(fileSize - 65558L, 0L);
                                    EocdRecord record;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        // Each scan step opens a fresh reader at scanOffset and
                                        // checks for the end-record signature; the finally closes
                                        // that reader whether or not it matches.
                                        ByteReader reader = new ByteReader(source.source(scanOffset));
                                        try {
                                            if (reader.readIntLe() == 101010256) {
                                                // Spanned archives are refused: both disk numbers
                                                // must be 0, and the entry count on this disk must
                                                // equal the total count.
                                                int diskNumber = reader.readShortLe() & 0xffff;
                                                int diskWithCentralDir = reader.readShortLe() & 0xffff;
                                                long entryCount = reader.readShortLe() & 0xffff;
                                                if (entryCount != (reader.readShortLe() & 0xffff) || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // The 4 skipped bytes come before the unsigned
                                                // 32-bit central directory offset, which is masked
                                                // so offsets above 2 GiB stay positive.
                                                reader.skip(4L);
                                                long centralDirectoryOffset = reader.readIntLe() & 0xffffffffL;
                                                int commentByteCount = reader.readShortLe() & 0xffff;
                                                record = new EocdRecord(entryCount, centralDirectoryOffset, commentByteCount);
                                                reader.readUtf8(record.getCommentByteCount());
                                                break;
                                            }
                                        } finally {
                                            reader.close();
                                        }
                                        // Moves back one byte per try and gives up once scanOffset
                                        // drops below stopOffset, so at most 65558 bytes before
                                        // the end are examined.
                                        scanOffset -= 1L;
                                        if (scanOffset < stopOffset) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator, if present, sits right before the end record.
                                    long locatorOffset = scanOffset - 20L;
                                    // The locator is checked only when it would start past offset
                                    // 0. If the signature does not match, the values read from the
                                    // end record stay as they are.
                                    if (locatorOffset > 0L) {
                                        ByteReader locatorReader = new ByteReader(source.source(locatorOffset));
                                        try {
                                            if (locatorReader.readIntLe() == 117853008) {
                                                int diskWithZip64Record = locatorReader.readIntLe();
                                                long zip64RecordOffset = locatorReader.readLongLe();
                                                // The locator's final int must be 1 and its disk
                                                // field 0; anything else means a multi-disk archive.
                                                if (locatorReader.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                ByteReader zip64Reader = new ByteReader(source.source(zip64RecordOffset));
                                                try {
                                                    int signature = zip64Reader.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipFiles.toHex(101075792) + " but was " + ZipFiles.toHex(signature));
                                                    }
                                                    // The 64-bit record's entry count and central
                                                    // directory offset replace the 16- and 32-bit values
                                                    // from the end record; the comment length carries
                                                    // over from the end record.
                                                    zip64Reader.skip(12L);
                                                    int diskNumber = zip64Reader.readIntLe();
                                                    int diskWithCentralDir = zip64Reader.readIntLe();
                                                    long entryCount = zip64Reader.readLongLe();
                                                    if (entryCount != zip64Reader.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Reader.skip(8L);
                                                    long centralDirectoryOffset = zip64Reader.readLongLe();
                                                    record = new EocdRecord(entryCount, centralDirectoryOffset, record.getCommentByteCount());
                                                } catch (Throwable t) {
                                                    // On failure closeFinally closes the reader and the
                                                    // original Throwable is rethrown; the success path
                                                    // closes it explicitly just after.
                                                    Closeables.closeFinally(zip64Reader, t);
                                                    throw t;
                                                }
                                                zip64Reader.close();
                                            }
                                        } catch (Throwable t) {
                                            Closeables.closeFinally(locatorReader, t);
                                            throw t;
                                        }
                                        locatorReader.close();
                                    }
                                    ArrayList arrayList3 = new ArrayList();
                                    // The central directory is read as entryCount consecutive
                                    // entries from one reader, so each readEntry call starts where
                                    // the last one stopped.
                                    ByteReader directoryReader = new ByteReader(source.source(record.getCentralDirectoryOffset()));
                                    try {
                                        long entryCount = record.getEntryCount();
                                        for (long entryNumber = 0L; entryNumber < entryCount; entryNumber += 1L) {
                                            ZipEntryInfo entry = ZipFiles.readEntry(directoryReader);
                                            // A local header must start before the central
                                            // directory; an offset at or past it aborts the whole
                                            // archive with IOException.
                                            if (entry.getOffset() >= record.getCentralDirectoryOffset()) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            CredentialBundleParser credentialBundleParser4 = ClasspathResources.Companion;
                                            // Only entries whose canonical path
                                            // CredentialBundleParser.accepts are kept for the
                                            // index; the rest are read and dropped.
                                            if (CredentialBundleParser.accepts(entry.getCanonicalPath())) {
                                                arrayList3.add(entry);
                                            }
                                        }
                                    } catch (Throwable t) {
                                        Closeables.closeFinally(directoryReader, t);
                                        throw t;
                                    }
                                    directoryReader.close();
                                    LinkedHashMap entryIndex = ZipFiles.buildIndex(arrayList3);
                                    archive = new ZipArchiveFileSystem(zipPath, systemFileSystem2, entryIndex);
                                } catch (Throwable t) {
                                    Closeables.closeFinally(source, t);
                                    throw t;
                                }
                                source.close();
                                // Every jar pair uses the parser's ROOT as its path, whereas
                                // directory pairs carry their own parsed path.
                                Path root = credentialBundleParser.getROOT();
                                pair2 = new Pair(archive, root);
                            }
                        }
                        if (pair2 != null) {
                            arrayList2.add(pair2);
                        }
                    }
                    // Jar archive pairs come first in the returned list, followed by directory
                    // pairs.
                    return ListUtils.plus(arrayList2, arrayList);
                case 11:
                    return (Float) ((State) obj).getValue();
                default:
                    // Any kind not listed above creates a fresh job, stores it on the session
                    // worker, and returns that same job.
                    CompletableJobHandle job = JobFactory.create();
                    ((SessionWorker) obj).setEffectJob$glance_release(job);
                    return job;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler that
            // this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original Throwable
        // propagates with its own type.
        throw (T) thrown;
    }
}
