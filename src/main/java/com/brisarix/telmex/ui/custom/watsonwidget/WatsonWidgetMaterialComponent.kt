package com.brisarix.telmex.ui.custom.watsonwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.microsoft.clarity.kd.hb
import com.microsoft.clarity.tj.x
import com.telmex.mitelmex.R

/**
 * Componente de UI personalizado para mostrar un widget de asistencia (tipo burbuja)
 * basado en Material Design. Este componente puede expandirse o colapsarse
 * animando su posición y visibilidad de sus subvistas.
 */
class WatsonWidgetMaterialComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /** Indica si el widget está actualmente expandido o no */
    private var expanded : Boolean = false

    /** Posición colapsada del widget, expresada en píxeles */
    private var collapsedX : Float = 0f

    /**
     * Declared above init, so the binding exists before setUpViews runs.
     */
    private val binding = hb.c(LayoutInflater.from(context), this, true)

    /** Callback que se invoca al pulsar el botón principal del widget */
    var onClicked: (() -> Unit)? = null

    init {
        setUpViews()
        setupActions()
    }

    /**
     * Establece los listeners de interacción (botón principal y cerrar)
     */
    private fun setupActions() {
        com.microsoft.clarity.tj.x.d(binding.b) {
            expand()
            onClicked?.invoke()
        }
        com.microsoft.clarity.tj.x.d(binding.c) {
            collapse()
        }
    }

    /**
     * Inicializa la vista en estado colapsado y oculta el botón de cierre.
     * Se calcula la posición en la que se animará el widget al colapsarse.
     */
    private fun setUpViews() {
        // expanded starts false, so the collapsed setup runs when the view is constructed.
        if(!expanded){
            // Deferred until the view is laid out; the width is 0 before layout.
            binding.b.post {
                // With a width of 600px and a 150px dimension, collapsedX is 450px, and the view
                // rests at 480px.
                collapsedX = binding.b.width.toFloat() - context.resources.getDimension(R.dimen.assistance_button_collapsed_width)
                translationX = collapsedX + 30f
                binding.c.isVisible = false
            }
        }
    }

    /**
     * Animar la expansión del widget desplazándolo hacia la izquierda
     * y mostrando el botón de cierre.
     */
    private fun expand() {
        if(!expanded){
            animate()
                .translationX(0f)
                .setDuration(1_000)
                .withEndAction { binding.c.isVisible = true }
                .start()
            // The flag changes when the animation starts, not when it ends, so further calls while
            // it slides are ignored.
            expanded = true
        }
    }

    /**
     * Animar el colapso del widget desplazándolo hacia la derecha
     * y ocultando el botón de cierre.
     */
    fun collapse() {
        if(expanded){
            animate()
                .translationX(collapsedX + 30f)
                .setDuration(1_000)
                .withEndAction { binding.c.isVisible = false }
                .start()
            expanded = false
        }
    }
}
