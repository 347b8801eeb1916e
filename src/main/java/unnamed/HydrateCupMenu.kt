/*
 * Builds the home screen's cup menu in Compose and routes its taps. The click functions give
 * haptic feedback, then hand off to HydrateButtonState to toggle or log, or to the other-drink
 * screen. The two spec builders pick open or close key frames from the data models and remember
 * one spec per model, so recompositions reuse it. Circular places the cups on a ring: each item
 * carries its angle as parent data through CircularAngleElement, and the layout reads that angle
 * while placing. CupItemView draws one cup's badge.
 */
package unnamed

import android.view.View
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.activity.MainActivity
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

// The home screen's cup menu: the plus button opens a ring of the user's cups; a tap on a cup logs
// one serving of it.

/** A tap outside the open menu, or on the plus button: opens or closes the cup menu. */
fun ToggleMenuAction(buttonState: HydrateButtonState, activity: MainActivity) {
    buttonState.toggleMenu(activity)
}

/** The plus button: haptic feedback, then the menu opens or closes. */
fun HapticClickAction(activity: MainActivity, view: View, buttonState: HydrateButtonState) {
    activity.hapticPerform(view)
    HydrateButtonState.perform(buttonState, activity, 5)
}

/** A cup in the open menu: haptic feedback, then one serving of the cup is logged. */
fun CupClickAction(
    buttonState: HydrateButtonState,
    index: Int,
    activity: MainActivity,
    view: View,
    cupData: HydrateCupsDataModel
) {
    activity.hapticPerform(view)
    buttonState.logCup(index, cupData.commonCup, activity)
}

/** Opens the screen that logs some other drink (any drink, amount and time). */
class OtherDrinkClickAction(val view: View, val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.hapticPerform(view)
        PremiumActions.openLogDrink(activity, "", RefreshTarget.HomeScreen, 0)
    }
}

/** Key frames of a cup's move along one axis: out when the menu opens, back when it closes. */
@Composable
fun getXTransitionAnimationSpec(open: Boolean, transitionDataModel: TransitionDataModel): AnimationSpec<Dp> {
    return if (open) {
        val openModel = transitionDataModel.keyFrameOpenModel
        // Keyed on both the transition model and its open key-frame model: a new model builds a
        // new spec, and recompositions with the same ones reuse the remembered spec. The keyframes
        // block runs SwitchCallback with the model over the spec's builder.
        remember(transitionDataModel, openModel) {
            keyframes<Dp> { SwitchCallback(17, transitionDataModel, openModel).invoke(this) }
        }
    } else {
        val closeModel = transitionDataModel.keyFrameCloseModel
        // The close path uses the close key-frame model and is keyed the same way as the open
        // path.
        remember(transitionDataModel, closeModel) {
            keyframes<Dp> { SwitchCallback(18, transitionDataModel, closeModel).invoke(this) }
        }
    }
}

/** Key frames of a cup's turn: upright when the menu opens, turned back when it closes. */
@Composable
fun getRotationAnimationSpec(isOpen: Boolean, data: RotationDataModel): AnimationSpec<Float> {
    return if (isOpen) {
        val openModel = data.keyFrameOpenModel
        remember(data, openModel) {
            // Built like the axis spec above, but with Float values and the rotation model's key
            // frames.
            keyframes<Float> { SwitchCallback(15, data, openModel).invoke(this) }
        }
    } else {
        val closeModel = data.keyFrameCloseModel
        remember(data, closeModel) {
            keyframes<Float> { SwitchCallback(16, data, closeModel).invoke(this) }
        }
    }
}

/** Scope of the items of a [Circular] layout. */
interface CircularScope

/**
 * The one receiver for every item lambda. CircularScope has no members, so a single shared object
 * serves every Circular.
 */
private object CircularScopeInstance : CircularScope

/** Places an item of a [Circular] layout at [angle] degrees: 0 is straight up, 90 to the right. */
data class CircularAngleElement(val angle: Float) : ModifierNodeElement<CircularAngleNode>() {
    /**
     * Creates the node once, when the modifier is first applied. Later recompositions with a new
     * angle go through update instead of making a new node.
     */
    override fun create() = CircularAngleNode(angle)
    override fun update(node: CircularAngleNode) {
        // Updating in place keeps the same node, and its new angle is read at the next placement.
        node.angle = angle
    }
}

class CircularAngleNode(var angle: Float) : ParentDataModifierNode, androidx.compose.ui.Modifier.Node() {
    /**
     * Hands the node itself to the parent as parent data, replacing whatever an earlier modifier
     * set. Circular finds the angle by casting parentData to CircularAngleNode.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@CircularAngleNode
}

/**
 * Lays [centerContent] out in the middle and each item of [content] on a circle of [radius] around
 * it, at the angle its [CircularAngleElement] gives (items without one sit at the top). The radius
 * is read while placing, so animating it moves the items without recomposing them.
 */
@Composable
fun Circular(
    modifier: Modifier = Modifier,
    radius: () -> Dp,
    centerContent: @Composable () -> Unit = {},
    content: @Composable CircularScope.() -> Unit
) {
    Layout(
        contents = listOf(centerContent, { CircularScopeInstance.content() }),
        modifier = modifier
    ) { (centers, items), constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val centerPlaceables = centers.map { it.measure(loose) }
        val itemPlaceables = items.map { it to it.measure(loose) }
        // The layout fills bounded space. On an unbounded side it falls back to the minimum, which
        // may be 0, and that puts the centre at 0 on that axis.
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        // The radius lambda is called inside the measure block, so a change in it re-runs
        // measuring and placing without recomposing the items.
        val r = radius().toPx()
        layout(width, height) {
            val cx = width / 2f
            val cy = height / 2f
            itemPlaceables.forEach { (measurable: Measurable, placeable) ->
                val degrees = (measurable.parentData as? CircularAngleNode)?.angle ?: 0f
                val radians = Math.toRadians(degrees.toDouble())
                // Angle 0 gives sin 0 = 0 and cos 0 = 1, so the item's centre lands at (cx, cy −
                // r), straight above. Angle 90 gives (cx + r, cy), to the right. Subtracting half
                // the item's width and height centres the item on that point.
                val x = cx + r * sin(radians).toFloat() - placeable.width / 2f
                val y = cy - r * cos(radians).toFloat() - placeable.height / 2f
                placeable.place(x.roundToInt(), y.roundToInt())
            }
            // The centre content is placed after the items, so it is drawn above any item that
            // overlaps it.
            centerPlaceables.forEach {
                it.place(((width - it.width) / 2f).roundToInt(), ((height - it.height) / 2f).roundToInt())
            }
        }
    }
}

/**
 * One cup of the menu: a round badge in the cup's colour (or the theme's primary colour when the
 * cups follow the system colour) with the cup's icon and serving size in [contentColor].
 */
@Composable
@JvmName("CupItemView_3XDdZGQ")
fun CupItemView(
    modifier: Modifier,
    cup: CommonCup,
    buttonState: HydrateButtonState,
    primary: Color,
    systemColor: Boolean,
    contentColor: Color
) {
    val application = buttonState.appData
    // With systemColor set, every cup shares the primary colour and cup.cupColor is not read.
    val background = if (systemColor) primary else Color.replaceColor(cup.cupColor)
    // The drawable lookup is remembered per icon name, so it runs again only when the cup's icon
    // changes.
    val iconId = remember(cup.cupIcon) { WaterUtils.getDrawableIdOrDefault(cup.cupIcon, application) }
    // Keyed on drink type and size, the two inputs of the volume conversion. The text is the
    // volume in display units followed by the unit label.
    val sizeText = remember(cup.drinkType, cup.cupsize) {
        WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(cup.drinkType, cup.cupsize)) +
            ProfileSettingsRepository.instance.getUnitLabelFor(-1)
    }
    // mergeDescendants makes the badge a single accessibility node, read as the cup name and size.
    // That is why the image has no description of its own.
    Box(
        modifier = modifier
            .size(buttonState.cupViewSize)
            .clip(CircleShape)
            .background(background)
            .semantics(mergeDescendants = true) { contentDescription = "${cup.cupName} $sizeText" },
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon takes 40% of the badge, e.g. 24 dp in a 60 dp badge, leaving room for the
            // size text below it.
            Image(
                painter = painterResource(iconId),
                contentDescription = null,
                modifier = Modifier.size(buttonState.cupViewSize * 0.4f),
                colorFilter = ColorFilter.tint(contentColor)
            )
            // One line only; any text wider than the round badge is cut off by the circle clip.
            Text(
                text = sizeText,
                color = contentColor,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }
    }
}
