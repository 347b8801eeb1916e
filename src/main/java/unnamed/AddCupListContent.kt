/*
 * Builds the add-cup screen as a lazy list of six items in a fixed order: a header, the cup info
 * section, a slot, two action rows and a bottom item. Each item creates a lambda object and calls
 * it right away inside that item's composable content.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.common.util.WMApplication

internal class AddCupListContent(
    private val viewModel: OtherDrinkViewModel,
    private val headerColor: Color,
    private val actions: PremiumActions,
    private val mainTitle: String,
    private val application : WMApplication,
    private val gradientColor: Color,
    private val view: View,
    private val purpleColor: Color,
    private val pane: PaneLauncher,
    private val onNavigate: () -> Unit,
    private val onNavigateBack: () -> Unit,
) : LazyListScope.() -> Unit {

    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            // The header gets headerColor under the gradientColor parameter name, while the later
            // items get gradientColor itself.
            ScreenComposableLambda(
                viewModel = viewModel,
                gradientColor = headerColor,
                actions = actions,
                mainTitle = mainTitle,
                application,
                0
            )()
        }
        listScope.item {
            AddCupInitViews.cupInfoSection(
                gradientColor, application, viewModel, view, actions, purpleColor, pane, remember { mutableStateOf(TextFieldValue()) })
        }
        listScope.item {
            ComposableSlotInvoker(
                application, viewModel, gradientColor, view, 0
            )()

        }
        listScope.item {
            // Both action rows use CupActionLambda; index 0 is wired to onNavigate and index 1 to
            // onNavigateBack.
            CupActionLambda(viewModel, application, gradientColor, view, actions, onNavigate, 0)()
        }

        listScope.item {
            CupActionLambda(viewModel, application, gradientColor, view, actions, onNavigateBack, 1)()
        }
        listScope.item(content = AddCupComposableSingletons.bottomItem)
    }
}
