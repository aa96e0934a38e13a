/*
 * Declares one callback that hands a collapsible section element to its receiver.
 */
package paywall

import app.presentation.CollapsibleSection

interface ElementCallback {

    fun onElement(element: CollapsibleSection)

}
