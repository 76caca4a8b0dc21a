/*
 * Groups every display setting of the optical-fiber pop-up: header image, close controls,
 * TextStyle values, four-item list, button label and two footers.
 */
package com.brisarix.telmex.model.opticalFiber

data class Configuration(
    val imageHeader: ImageHeader,
    val iconClose: IconClose,
    val buttonClose: ButtonClose,
    val header1: TextStyle,
    val header2: TextStyle,
    val title: TextStyle,
    val titleList: TextStyle,
    val list: ItemList,
    val buttonText: String,
    val footerText: FooterText,
    val footerText2: FooterText,
)
