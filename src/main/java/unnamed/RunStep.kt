package unnamed

// Выполняет обработчик, зарегистрированный в координаторе для данного раздела.
suspend fun SyncCoordinator.runStep(section: DataSection) {
    // This throws NullPointerException when no handler is registered for the section.
    stepHandlers[section]!!.invoke()
}
