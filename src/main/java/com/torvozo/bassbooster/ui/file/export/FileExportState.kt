/*
 * Four steps that carry no data. Each is a new instance, so observers must match them by type with
 * is, not by equality.
 */
package com.torvozo.bassbooster.ui.file.export

/**
 * Steps of ExportingActivity: Initial starts the export, Exported shows the saved file.
 */
sealed class FileExportState

class InitialFileExportState : FileExportState()

class ExportingFileState : FileExportState()

class ExportedFileExportState : FileExportState()

class ErrorFileExportState : FileExportState()
