package com.torvozo.bassbooster.ui.event

/**
 * Posted on the EventBus after audio in the shared storage was added, renamed or deleted.
 */
class StorageMediaChanged
