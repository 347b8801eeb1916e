/*
 * Builds a nutrient label scanner screen: a live back camera preview over the top 40% of the
 * screen, a row with reset and done actions, and a scrolling list of the nutrients found so far.
 * NutrientScannerScreen gets the application and a NutrientViewModel and passes them to
 * NutrientScannerInitView. ScannerCameraPreview binds CameraX preview and image analysis and runs
 * each accepted frame through the ML Kit text recognizer on a single background thread. The
 * recognized text goes to viewModel.processFrame, and the screen reads entries,
 * hasDetectedNutrients and servingSizeText back from that same view model. The bound Camera is
 * passed up through onCameraReady so the torch can be toggled, and shimmering skeleton rows stand
 * in while the list is empty.
 */
@file:JvmName("ScannerViews")

package unnamed

import com.ralvotia.waterminder.R

import android.content.Intent
import android.view.HapticFeedbackConstants
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

@Composable
fun NutrientScannerScreen(
    activity: PremiumActions,
    intent: Intent,
    onBack: () -> Unit,
    onDone: (List<NutrientEntry>, String?) -> Unit,
) {
    // Wrapped in remember so the application instance is looked up once for as long as this
    // composable stays in the composition.
    val application = remember { WMApplication.getInstatnce() }
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the camera
    // analyzer writes into and the list reads from one object across recompositions.
    val viewModel: NutrientViewModel = viewModel()
    // The onDone wrapper reads entries and servingSizeText when Done is tapped, not when this is
    // composed, so the caller gets the latest scan results.
    NutrientScannerInitView(
        application,
        activity,
        viewModel,
        onBack,
        onDone = { onDone(viewModel.entries, viewModel.servingSizeText) },
    )
}

@Composable
fun NutrientScannerInitView(
    application: WMApplication,
    activity: PremiumActions,
    viewModel: NutrientViewModel,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    // remember with no keys computes each theme color once, so these colors do not follow a theme
    // change while the screen stays composed.
    val backgroundColor = remember { themeBackgroundColor(activity) }
    val accentColor = remember { themePrimaryColor(activity) }
    val view = LocalView.current
    // Reads the current configuration, so the height is recomputed when it changes; for example a
    // screenHeightDp of 800 gives a 320dp preview.
    val previewHeight = (LocalConfiguration.current.screenHeightDp * 0.4f).dp
    // The camera stays null until binding succeeds in ScannerCameraPreview, and isCameraReady
    // decides whether the flash button is shown.
    var camera by remember { mutableStateOf<Camera?>(null) }
    var isCameraReady by remember { mutableStateOf(false) }
    var isFlashOn by remember { mutableStateOf(false) }

    // Keyed on the entry count, so the effect runs again whenever entries are added or removed; a
    // count of zero, at start or after reset, gives no haptic tap, and a change that keeps the
    // count gives none either.
    LaunchedEffect(viewModel.entries.size) {
        if (viewModel.entries.isNotEmpty()) {
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }
    // On leaving the screen the torch is switched off; camera is read at dispose time, so the
    // latest bound camera is used, and nothing happens if binding never succeeded.
    DisposableEffect(Unit) {
        onDispose {
            camera?.cameraControl?.enableTorch(false)
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Camera area takes 40% of the screen height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(previewHeight)
                    .clipToBounds()
                    .background(Color.Black),
            ) {
                // The callback stores the bound camera and sets the ready flag, which recomposes
                // the top row so the flash button appears.
                ScannerCameraPreview(
                    viewModel,
                    onCameraReady = { readyCamera ->
                        camera = readyCamera
                        isCameraReady = true
                    },
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .statusBarsPadding()
                        .padding(horizontal = getDpValue(14), vertical = getDpValue(8)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    ScannerFloatingButton(R.drawable.ic_back_arrow) {
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        onBack()
                    }
                    if (isCameraReady) {
                        // The icon follows isFlashOn, which flips before enableTorch is called, so
                        // the torch is given the new value.
                        ScannerFloatingButton(if (isFlashOn) R.drawable.flash_on else R.drawable.flash_off) {
                            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                            isFlashOn = !isFlashOn
                            camera?.cameraControl?.enableTorch(isFlashOn)
                        }
                    } else {
                        // An empty 40dp box, the same size as a floating button, stands in for the
                        // flash button until the camera is ready.
                        Box(modifier = Modifier.size(getDpValue(40)))
                    }
                }
            }

            Column(modifier = Modifier.background(colorResource(R.color.row_background))) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDpValue(6), vertical = getDpValue(4)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // ResourcesCompat.getFont is force-unwrapped here and below, so a missing font
                    // resource throws during composition.
                    ComposeTextView(
                        s = stringResource(R.string.str_scanner_reset),
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                        modifier = Modifier
                            .clip(RoundedCornerShape(getDpValue(12)))
                            .clickable(onClick = {
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                viewModel.reset()
                            })
                            .padding(horizontal = getDpValue(12), vertical = getDpValue(10)),
                        baseFontSize = 16,
                        color = accentColor,
                    )
                    val doneText = stringResource(R.string.str_scanner_done)
                    // Done stays greyed out until at least one nutrient was detected.
                    val doneColor = if (viewModel.hasDetectedNutrients) {
                        accentColor
                    } else {
                        colorResource(R.color.dark_grey_subheader)
                    }
                    ComposeTextView(
                        s = doneText,
                        typeface = ResourcesCompat.getFont(application, R.font.rounded_medium)!!,
                        modifier = Modifier
                            .clip(RoundedCornerShape(getDpValue(12)))
                            .clickable(enabled = viewModel.hasDetectedNutrients, onClick = {
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                onDone()
                            })
                            .padding(horizontal = getDpValue(12), vertical = getDpValue(10)),
                        baseFontSize = 16,
                        color = doneColor,
                    )
                }
                DividerView()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(backgroundColor)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = getDpValue(16)),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SettingSectionHeaderView(stringResource(R.string.str_scanning))
                    Spacer(modifier = Modifier.width(getDpValue(8)))
                    CircularProgressIndicator(
                        modifier = Modifier.size(getDpValue(14)),
                        color = accentColor,
                        strokeWidth = getDpValue(2),
                    )
                }
                BorderCardItemWrapperWithBg(roundTop = true, roundBottom = true) {
                    Column {
                        // Two skeleton rows with a divider between them take the list's place
                        // while no entry has been found.
                        if (viewModel.entries.isEmpty()) {
                            ScannerSkeletonRow()
                            DividerView()
                            ScannerSkeletonRow()
                        } else {
                            viewModel.entries.forEachIndexed { index, entry ->
                                if (index > 0) {
                                    DividerView()
                                }
                                val amount = entry.amount
                                // Large amounts get two decimals and smaller ones three, with
                                // trailing zeros dropped; for example 25.678 gives 25.68, 3.14159
                                // gives 3.142 and 5.0 gives 5, using the default locale's decimal
                                // separator.
                                val pattern = if (amount >= 10.0) "#.##" else "#.###"
                                val amountText = DecimalFormat(pattern, DecimalFormatSymbols(Locale.getDefault()))
                                    .format(amount)
                                // An empty onRowClick and showForward = false make these rows
                                // display-only.
                                SettingRowCellView(
                                    cellStyle = CellKind.Text,
                                    application = application,
                                    selected = accentColor,
                                    trailingText = amountText + " " + entry.unit,
                                    trailingIconColor = colorResource(R.color.dark_grey_subheader),
                                    onRowClick = {},
                                    headerText = entry.nutrient.displayName,
                                    showForward = false,
                                    trailingFont = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                                )
                            }
                        }
                    }
                }
                // When the view model reports a serving size, it is formatted into the footer
                // string; otherwise the plain footer is used.
                val footerText = viewModel.servingSizeText?.let {
                    stringResource(R.string.str_scanner_footer_from, it)
                } ?: stringResource(R.string.str_scanner_footer)
                ComposeTextView(
                    s = footerText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getDpValue(8), vertical = getDpValue(10)),
                    baseFontSize = 12,
                    typeface = ResourcesCompat.getFont(application, R.font.rounded_regular)!!,
                    color = colorResource(R.color.dark_grey_subheader),
                )
                // Adds the navigation bar height at the end of the scroll content so the footer
                // can scroll clear of the system bar.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
}

@androidx.annotation.OptIn(ExperimentalGetImage::class)
@Composable
private fun ScannerCameraPreview(
    viewModel: NutrientViewModel,
    onCameraReady: (Camera) -> Unit,
) {
    // A single thread runs the analyzer callbacks one after another off the main thread; it is
    // shut down when this composable leaves.
    val executor = remember { Executors.newSingleThreadExecutor() }
    val recognizer = remember { TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS) }
    // Set while one frame is being recognized. recognizer.process is asynchronous, so the analyzer
    // returns before recognition ends and further frames must be dropped here.
    val busy = remember { AtomicBoolean(false) }
    // Holds the frame under recognition so dispose can close it; closed stops new frames from
    // being processed once dispose has run.
    val pendingProxy = remember { AtomicReference<ImageProxy?>(null) }
    val closed = remember { AtomicBoolean(false) }
    // closed is set first, so analyzer calls that arrive during teardown close their frame at
    // once, before the pending frame, executor and recognizer are released.
    DisposableEffect(Unit) {
        onDispose {
            closed.set(true)
            pendingProxy.getAndSet(null)?.close()
            executor.shutdown()
            recognizer.close()
        }
    }
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { ctx ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
            val previewView = PreviewView(ctx).apply {
                // FILL_CENTER crops the camera image to fill the box, and COMPATIBLE renders
                // through a TextureView, which behaves like an ordinary view inside the clipped
                // Compose layout.
                scaleType = PreviewView.ScaleType.FILL_CENTER
                implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            }
            cameraProviderFuture.addListener({
                val provider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(previewView.surfaceProvider)
                }
                // With the builder defaults, ImageAnalysis keeps only the newest frame while the
                // analyzer is busy.
                val analysis = ImageAnalysis.Builder().build().also {
                    it.setAnalyzer(executor) { proxy ->
                        if (closed.get()) {
                            proxy.close()
                            return@setAnalyzer
                        }
                        // Only one frame is recognized at a time; the rest are dropped.
                        if (!busy.compareAndSet(false, true)) {
                            proxy.close()
                            return@setAnalyzer
                        }
                        // busy was just set, so it must be cleared here as well, or no later frame
                        // would ever be recognized.
                        val mediaImage = proxy.image
                        if (mediaImage == null) {
                            busy.set(false)
                            proxy.close()
                            return@setAnalyzer
                        }
                        // Records this frame as the one in flight; if another frame was still held
                        // there, it is closed.
                        pendingProxy.getAndSet(proxy)?.close()
                        val inputImage =
                            InputImage.fromMediaImage(mediaImage, proxy.imageInfo.rotationDegrees)
                        // The frame stays open until recognition completes because the InputImage
                        // wraps its media image; the complete listener runs on success and failure
                        // alike, freeing busy and closing the frame, while only a success reaches
                        // processFrame.
                        recognizer.process(inputImage)
                            .addOnSuccessListener { text -> viewModel.processFrame(text) }
                            .addOnCompleteListener {
                                busy.set(false)
                                // compareAndSet clears the slot only if it still holds this frame,
                                // so a newer frame stored there is left alone.
                                pendingProxy.compareAndSet(proxy, null)
                                proxy.close()
                            }
                    }
                }
                try {
                    // Unbinding first means that if the factory runs again, the use cases are not
                    // bound twice to the lifecycle.
                    provider.unbindAll()
                    // The context must be a LifecycleOwner. A failed cast or bind is caught by the
                    // empty catch below, so onCameraReady is not called and the flash button stays
                    // hidden.
                    val camera = provider.bindToLifecycle(
                        ctx as LifecycleOwner,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        analysis
                    )
                    onCameraReady(camera)
                } catch (_: Exception) {
                }
            }, ContextCompat.getMainExecutor(ctx))
            previewView
        },
    )
}

/**
 * Draws a 40dp circular, mostly opaque white button with a 20dp icon tinted dark grey; it has no
 * content description.
 */
@Composable
private fun ScannerFloatingButton(icon: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(getDpValue(40))
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.88f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(getDpValue(20)),
            colorFilter = ColorFilter.tint(colorResource(R.color.dark_grey_text)),
        )
    }
}

// Placeholder row shown while no nutrients have been detected yet.
// Capsule widths emulate the nutrient name and amount/unit columns.
@Composable
private fun ScannerSkeletonRow() {
    val transition = rememberInfiniteTransition(label = "scannerSkeleton")
    // progress rises linearly from 0 to 1 every 1350 ms and then jumps back to 0, which drives the
    // sweep of the shimmer.
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(1350, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "scannerShimmer",
    )
    // base and highlight use the same colour with different alpha, so the shimmer is a soft
    // brightening rather than a change of hue.
    val base = colorResource(R.color.dark_grey_subheader).copy(alpha = 0.18f)
    val highlight = colorResource(R.color.dark_grey_subheader).copy(alpha = 0.32f)

    @Composable
    fun capsule(widthDp: Int) {
        // progress.value is read inside the capsule, so it recomposes on every animation frame.
        // The highlight band is 300 px wide and starts at translate: progress 0 puts it at -300 to
        // 0, 0.5 at 0 to 300, and 1 at 300 to 600, so it sweeps left to right across the capsule.
        val translate = progress.value * 600f - 300f
        Box(
            modifier = Modifier
                .width(getDpValue(widthDp))
                .height(getDpValue(14))
                .clip(RoundedCornerShape(getDpValue(7)))
                .background(
                    Brush.linearGradient(
                        colors = listOf(base, highlight, base),
                        start = Offset(translate, 0f),
                        end = Offset(translate + 300f, 0f),
                    )
                ),
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getDpValue(14), vertical = getDpValue(16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The wider capsule stands for the nutrient name and the narrower one for the amount and
        // unit, matching the columns of a real row.
        capsule(132)
        capsule(62)
    }
}
