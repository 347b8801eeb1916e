// Stand-in for androidx.appfunctions (not served here): what one group of the app's functions
// declares (the generated inventories implement it). Own code with the members the app uses.
package androidx.appfunctions.internal

import androidx.appfunctions.metadata.AppFunctionComponentsMetadata
import androidx.appfunctions.metadata.CompileTimeAppFunctionMetadata

/** The functions of one group by id, and the object types their parameters and results use. */
interface AppFunctionInventory {
    val functionIdToMetadataMap: Map<String, CompileTimeAppFunctionMetadata>
    val componentsMetadata: AppFunctionComponentsMetadata
}
