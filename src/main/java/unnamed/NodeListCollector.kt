package unnamed

// Yields the handle of every child node, either the state itself or each node of the incomplete state's list
suspend fun YieldScope.collectNodes(flow: StatefulJob) {
	val state = flow.state
	if (state is ChildJobNode) {
		yieldValue(state.parentHandle)
	} else if (state is IncompleteState) {
		// A null list yields nothing.
		val list = state.list ?: return
		// The list is circular with itself as head, so the loop ends on returning to it.
		var next = list.next as LinkedNode
		while (next != list) {
			if (next is ChildJobNode) {
				yieldValue(next.parentHandle)
			}
			next = next.nextNode
		}
	}
}
