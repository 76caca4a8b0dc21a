/*
 * Holds analytics strings under the GA4 prefix as compile-time String constants, grouped by role:
 * event categories, content types (mostly btn_ button identifiers), screen names under
 * GA4_FBSCREEN_, and screen class names under GA4_FBSCREEN_CLASS_ and the CFBSCREEN names. There
 * are no methods and no mutable state, so callers can only read the values by name. Many names
 * hold the same literal, such as "Inicio" or "btn_continuar". Each name is a separate literal, so
 * editing one never updates its twins. Because const val is inlined at each use site, a changed
 * value reaches a caller only after that caller is recompiled.
 */
package com.brisarix.telmex.model.ga4

/**
 * A Kotlin object used only as a namespace. Every member is a const val String, so each reference
 * compiles to the literal itself. Reading a value therefore neither initializes the object nor
 * allocates anything. Adding a member that is not const, such as a val computed at run time, would
 * change that, because such a member is read through the object's instance at run time.
 */
object GA4Values {
    /**
     * Unlike the category, content-type and screen constants, its name has no group word. Its
     * value is lowercase snake_case with no btn_ prefix, so it does not fit the pattern of the
     * button content types further down.
     */
    const val GA4_BUTTON_PRESS = "button_press"

    /**
     * GA4_CATEGORY_MENU, GA4_CATEGORY_INICIO, GA4_CATEGORY_RECIBO_DIGITAL_INICIO and
     * GA4_CATEGORY_RECIBO_DIGITAL_POPUP_INICIO all hold "Inicio". An event that carries any of
     * these four has the same category string, so a report split by category alone cannot tell
     * them apart.
     */
    const val GA4_CATEGORY_MENU = "Inicio"
    /**
     * Differs from "Inicio" only by the trailing " sin login". A prefix match on "Inicio" picks up
     * this value, the four "Inicio" constants and "Inicio_sesion" below, while an exact match
     * picks up only one of them. GA4_FBSCREEN_INICIO_SIN_LOGIN and
     * GA4_FBSCREEN_CLASS_INICIO_SIN_LOGIN repeat the same string.
     */
    const val GA4_CATEGORY_INICIO_SIN_LOGIN = "Inicio sin login"

    /**
     * Uses an underscore where many categories use a space, as in "Inicio_sesion" against "Inicio
     * sin login". The separator is part of the literal, so any exact comparison must use the same
     * character. GA4_FBSCREEN_LOGIN and GA4_FBSCREEN_CLASS_LOGIN hold the same literal.
     */
    const val GA4_CATEGORY_LOGIN = "Inicio_sesion"
    /**
     * Holds the same literal as GA4_FBSCREEN_LOGIN_BIOMETRICO and
     * GA4_FBSCREEN_CLASS_LOGIN_BIOMETRICO. The three are independent constants, so changing the
     * value here leaves the screen and screen class strings as they were.
     */
    const val GA4_CATEGORY_LOGIN_BIOMETRICO = "Biometrico_home"
    /**
     * The success category is the base value plus " exito", so "Registro nuevo" becomes "Registro
     * nuevo exito". The same base-plus-suffix pattern recurs below for success, error and
     * confirmation categories, with varying separators and letter case. Each value must therefore
     * be copied exactly rather than rebuilt from parts.
     */
    const val GA4_CATEGORY_NUEVO_REGISTRO = "Registro nuevo"
    const val GA4_CATEGORY_NUEVO_REGISTRO_EXITO = "Registro nuevo exito"
    const val GA4_CATEGORY_SITIOS_WIFI = "Sitios wifi y cats"
    /**
     * These three values contain ñ, a non-ASCII character. Kotlin reads source files as UTF-8, so
     * the file must stay in that encoding or the literal changes. "Recupera_contraseña" is 19
     * characters but 20 UTF-8 bytes, because ñ takes two bytes. The _typ and _error variants
     * append four and six characters to that base.
     */
    const val GA4_CATEGORY_RECUPERAR_CONTRASENA = "Recupera_contraseña"
    const val GA4_CATEGORY_RECUPERAR_CONTRASENA_TYP = "Recupera_contraseña_typ"
    const val GA4_CATEGORY_RECUPERAR_CONTRASENA_ERROR = "Recupera_contraseña_error"
    const val GA4_CATEGORY_INICIO = "Inicio"
    const val GA4_CATEGORY_MI_PERFIL = "Mi Perfil"
    /**
     * The Paga tu recibo and Paga otra linea categories come in pairs that share their trailing
     * words. For example, "Paga tu recibo Saldos" and "Paga otra linea Saldos" differ only in the
     * leading words, so a filter on the trailing word alone counts both flows together.
     */
    const val GA4_CATEGORY_PAGA_TU_RECIBO_FORMAS_PAGO = "Paga tu recibo Formas pago"
    const val GA4_CATEGORY_PAGA_TU_RECIBO_SALDOS = "Paga tu recibo Saldos"
    /**
     * GA4_CATEGORY_REALIZA_PAGO_CLARO_PAY and GA4_CATEGORY_PAGO_CLARO_PAY further down are
     * different literals. One spells the payment name as two capitalized words with a space, the
     * other as one lowercase word. Exact matching never merges the two categories.
     */
    const val GA4_CATEGORY_REALIZA_PAGO_CLARO_PAY = "Realiza pago Claro Pay"
    /**
     * GA4_CATEGORY_REALIZA_PAGO_CODI and GA4_CATEGORY_PAGO_CODI differ only in the capital P of
     * Pago. Kotlin String equality is case-sensitive, so they count as two categories.
     * GA4_CATEGORY_REALIZA_PAGO_CODI_EXITO uses underscores instead of spaces throughout.
     */
    const val GA4_CATEGORY_REALIZA_PAGO_CODI = "Realiza pago con Codi"
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_SALDOS = "Paga otra linea Saldos"
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_FORMAS_PAGO = "Paga otra linea Formas pago"
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_CLARO_PAY = "Paga otra linea claropay"
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_CLARO_PAY_EXITO = "Paga otra linea claropay Exito"
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_CODI = "Paga otra linea Codi"
    /**
     * Ends in Éxito with an accented capital, while GA4_CATEGORY_PAGA_OTRA_LINEA_CLARO_PAY_EXITO
     * two lines up ends in Exito. É and E are distinct characters, so neither plain equality nor a
     * case-insensitive comparison treats the two suffixes as the same.
     */
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_CODI_EXITO = "Paga otra linea Codi Éxito"
    const val GA4_CATEGORY_ENVIAR_RECIBO = "Recibo Telmex enviar"
    const val GA4_CATEGORY_VISUALIZAR_RECIBO = "Recibo Telmex visualizar"
    const val GA4_CATEGORY_SERVICIOS_TELMEX = "Servicios Telmex"
    /**
     * The word in the constant name does not appear in its value. The value equals
     * GA4_FBSCREEN_ENTRETENIMIENTO, but GA4_FBSCREEN_CLASS_ENTRETENIMIENTO holds
     * "Entretenimiento", so screen and screen class differ for this group.
     */
    const val GA4_CATEGORY_ENTRETENIMIENTO = "Paquetes Infinitum"
    const val GA4_CATEGORY_CHATBOT = "chatbot"
    const val GA4_CATEGORY_LUGARES_PAGO = "Lugares de pago"
    const val GA4_CATEGORY_PAGO_CLARO_PAY = "Realiza pago claropay"
    const val GA4_CATEGORY_PAGA_OTRA_LINEA_LUGARES = "Paga otra linea lugares"
    /**
     * A third holder of "Inicio" (see GA4_CATEGORY_MENU). The distinct name exists only in source;
     * the reported string is identical.
     */
    const val GA4_CATEGORY_RECIBO_DIGITAL_INICIO = "Inicio"
    const val GA4_CATEGORY_TAE = "TAE"
    const val GA4_CATEGORY_RECIBO_DIGITAL = "Recibo digital"
    const val GA4_CATEGORY_RECIBO_DIGITAL_POPUP_INICIO = "Inicio"


    /**
     * These three values are lowercase snake_case, unlike most categories. INICIO_FIBRA_OPTICA
     * keeps capitals in its value, while GA4_FBSCREEN_CLASS_INICIO_FIBRA_OPTICA is all lowercase.
     * Its screen and screen class strings therefore differ by letter case only.
     */
    const val GA4_CATEGORY_INICIO_AGENDADOR_FIBRA_OPTICA = "inicio_agendador_fibra_optica"
    const val GA4_CATEGORY_INICIO_AGENDADOR_FIBRA_OPTICA_EXITO = "inicio_agendador_fibra_optica_exito"
    const val GA4_CATEGORY_INICIO_FIBRA_OPTICA = "inicio_Fibra_Optica"

    const val GA4_CATEGORY_POP_UP_FIBRA_OPTICA = "pop_up_fibra_optica"
    /**
     * The success value is the base value plus " exito". The screen class group adds a failure
     * value, GA4_FBSCREEN_CLASS_BAJO_DEMANDA_ERROR with " NO exito", which has no category
     * counterpart here.
     */
    const val GA4_CATEGORY_BAJO_DEMANDA = "Infinitum bajo demanda"
    const val GA4_CATEGORY_BAJO_DEMANDA_EXITO = "Infinitum bajo demanda exito"
    const val GA4_CATEGORY_CLARO_PAY_EXITO = "Realiza pago claropay Exito"
    /**
     * These values use underscores and end in _confirmación (accented) and _exito (unaccented), so
     * the suffixes differ in accent as well as wording. The same three literals appear again in
     * the FBSCREEN and FBSCREEN_CLASS groups.
     */
    const val GA4_CATEGORY_VIDEO_CONFERENCIA = "Videoconferencia_Telmex"
    const val GA4_CATEGORY_VIDEO_CONFERENCIA_CONFIRMACION = "Videoconferencia_Telmex_confirmación"
    const val GA4_CATEGORY_VIDEO_CONFERENCIA_EXITO = "Videoconferencia_Telmex_exito"

    const val GA4_CATEGORY_CRECE_TU_PAQUETE = "Crece tu paquete"
    const val GA4_CATEGORY_DOMICILIACION = "Domiciliacion"
    /**
     * These use the Pop_up_ prefix with a capital P, while GA4_CATEGORY_POP_UP_FIBRA_OPTICA uses
     * lowercase pop_up_. A case-sensitive prefix filter written for one misses the other.
     */
    const val GA4_CATEGORY_VIDEO_CONFERENCIA_POPUP = "Pop_up_Videoconferencia"
    const val GA4_CATEGORY_POP_UP_PLAN_50 = "Pop_up_Plan50"
    /**
     * Each of these four literals is repeated character for character in the FBSCREEN_M365 and
     * FBSCREEN_CLASS_M365 groups. They are separate constants, so keeping category, screen and
     * class equal means editing all three copies together.
     */
    const val GA4_CATEGORY_M365_SET_ACCOUNT = "Microsoft_365_negocio_crear_cuenta"
    const val GA4_CATEGORY_M365_CONFIRMACION = "Microsoft_365__negocio_confirmacion"
    const val GA4_CATEGORY_M365 = "Aumenta_Microsoft_365_negocio"
    const val GA4_CATEGORY_M365_EXITO = "Microsoft_356_negocio_exito"
    /**
     * The business upsell categories mix styles: OFFER and DETAIL use underscores and lowercase,
     * ERROR uses spaces, and the success value uses underscores with capitals. The CFBSCREEN and
     * CFBSCREEN_CLASS constants at the end of the object hold the same four strings again.
     */
    const val GA4_CATEGORY_UPSELL_BUSINESS_OFFER = "Crece_tu_paquete_confirmacion_negocio"
    const val GA4_CATEGORY_UPSELL_BUSINESS_ERROR = "Upsell Negocio Error"
    const val GA4_CATEGORY_UUPSELL_BUSINESS_SUCCESS = "Upsell_Negocio_Exito"
    const val GA4_CATEGORY_UPSELL_BUSINESS_DETAIL = "Crece_tu_paquete_negocio"
    const val GA4_CATEGORY_ADDON_EXITO = "entretenimiento_addon_exito"
    const val GA4_CATEGORY_PAGO_CODI = "Realiza Pago con Codi"
    const val GA4_CATEGORY_PAGO_CON_TARJETA = "Pago con tarjeta"
    /**
     * All nine Pago sin login categories begin with the same three words, so a prefix filter
     * gathers the whole flow. After that, the error variants follow either " error_" or " error "
     * (the captcha one) and mix spaces and underscores. Each value must therefore be matched
     * exactly.
     */
    const val GA4_CATEGORY_PAGO_SIN_LOGIN = "Pago sin login"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_NUMERO_INCORRECTO = "Pago sin login error_numero incorrecto"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGAR_PAGOS_EXCEDIDOS = "Pago sin login error_num_de_pagos_excedidos"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGO = "Pago sin login pago"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGO_ERROR_ALGO_SALIO_MAL = "Pago sin login error_algo salio mal"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGO_ERROR_POR_CAPTCHA = "Pago sin login error capcha"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGO_ERROR_POR_DIA = "Pago sin login error_pago_por_dia"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGO_ERROR_EXCEDIDO_INTENTOS = "Pago sin login error_excedido de intentos"
    const val GA4_CATEGORY_PAGO_SIN_LOGIN_PAGO_DUPLICADO = "Pago sin login error_pago_duplicado"

    /**
     * Its identifier has the digit 0 after GA4_C, so a search for GA4_CONTENT_TYPE_ does not list
     * it. Its value btn_pagar_aceptar appears nowhere else in the object.
     */
    const val GA4_C0NTENT_TYPE_PAGO_SIN_LOGIN_NUMERO_INCORRECTO = "btn_pagar_aceptar"

    /**
     * Banner buttons share the btn_banner_ prefix.
     * GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_BANNER_SITIOS_WIFI further down is a third member of that
     * family.
     */
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_BANNER_AGENDA = "btn_banner_agenda"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_BANNER_PAGO_SIN_LOGIN = "btn_banner_pago_sin_login"



    /**
     * The first value extends btn_domicilia_tu_recibo with _pagar. A prefix filter on
     * btn_domicilia_tu_recibo therefore also catches GA4_CONTENT_TYPE_INICIO_DOMICILIA_TU_RECIBO
     * and GA4_CONTENT_TYPE_INICIO_DOMICILIA_RECIBO, which both hold the unsuffixed value.
     */
    const val GA4_CONTENT_TYPE_DOMICILIACION_DOMICILIA_TU_RECIBO_PAGAR = "btn_domicilia_tu_recibo_pagar"
    const val GA4_CONTENT_TYPE_DOMICILIACION_CANCELACION_TERMINAR = "btn_cancelacion_terminar"
    const val GA4_CONTENT_TYPE_DOMICILIACION_CANCELACION_EXITO = "btn_cancelacion_exito"

    /**
     * A category placed among the content types. GA4_FBSCREEN_REALIZA_PAGO_LUGARES and
     * GA4_FBSCREEN_CLASS_REALIZA_PAGO_LUGARES hold the same literal.
     */
    const val GA4_CATEGORY_REALIZA_PAGO_LUGARES = "Realiza pago lugares"

    /**
     * Same literals as GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_LUGARES_DE_PAGO and
     * GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_POLITICAS_DE_PAGO, so either name yields the
     * same reported string.
     */
    const val GA4_CONTENT_TYPE_PAYMENT_PLACES = "btn_lugares_de_pago"
    const val GA4_CONTENT_TYPE_PAYMENT_POLICY = "btn_politicas_de_pago"

    const val GA4_CONTENT_TYPE_PRIVACIDAD = "btn_mis_privacidad"

    /**
     * The package buttons on the home screen without login follow btn_pqt_<segment>_<tier>; for
     * example, negocio with 500 gives btn_pqt_negocio_500. Each segment has seven tiers, and there
     * are also the bare btn_pqt_negocio and btn_pqt_hogar values. The TAE buttons also start with
     * btn_pqt_, so filtering on that prefix alone mixes both groups.
     */
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_REGISTRATE = "btn_registrate"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_INICIA_SESION = "btn_inicia_sesion"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_1000 = "btn_pqt_negocio_1000"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_750 = "btn_pqt_negocio_750"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_500 = "btn_pqt_negocio_500"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_350= "btn_pqt_negocio_350"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_250 = "btn_pqt_negocio_250"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_150 = "btn_pqt_negocio_150"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO_80 = "btn_pqt_negocio_80"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_100 = "btn_pqt_hogar_100"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_750 = "btn_pqt_hogar_750"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_500 = "btn_pqt_hogar_500"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_350 = "btn_pqt_hogar_350"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_250 = "btn_pqt_hogar_250"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_150 = "btn_pqt_hogar_150"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR_80= "btn_pqt_hogar_80"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_NEGOCIO = "btn_pqt_negocio"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PQT_HOGAR = "btn_pqt_hogar"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_PAGAR_SIN_LOGIN = "btn_pagar_sin_login"
    const val GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_BANNER_SITIOS_WIFI = "btn_banner_sitios_wifi"
    /**
     * Both values are generic. btn_aceptar is also held by four other constants, so the value
     * alone does not say which screen a tap came from. GA4_CONTENT_TYPE_ACTIVAR_BIOMETRICO and
     * GA4_CONTENT_TYPE_DESACTIVAR_BIOMETRICO carry the more specific btn_biometrico_ prefix.
     */
    const val GA4_CONTENT_TYPE_LOGIN_BIOMETRICO_ACTIVAR = "btn_activar"
    const val GA4_CONTENT_TYPE_LOGIN_BIOMETRICO_ACEPTAR = "btn_aceptar"
    const val GA4_CONTENT_TYPE_ACTIVAR_BIOMETRICO = "btn_biometrico_activar"
    const val GA4_CONTENT_TYPE_DESACTIVAR_BIOMETRICO = "btn_biometrico_desactivar"
    const val GA4_CONTENT_TYPE_LOGIN_PQTS_HOGAR = "btn_pqts_hogar"
    const val GA4_CONTENT_TYPE_LOGIN_PQTS_NEGOCIO = "btn_pqts_negocio"
    const val GA4_CONTENT_TYPE_LOGIN_PAQUETES_TELMEX = "btn_paquetes_telmex"
    const val GA4_CONTENT_TYPE_LOGIN_CENTROS_ATENCION_WIFI = "btn_centros_de_atencion_y_wifi"
    /**
     * GA4_CONTENT_TYPE_NUEVO_REGISTRO_INICIAR_SESION holds the same btn_iniciar_sesion.
     * GA4_CONTENT_TYPE_INICIO_SIN_LOGIN_INICIA_SESION holds btn_inicia_sesion, which is a
     * different string despite the similar name.
     */
    const val GA4_CONTENT_TYPE_LOGIN_INICIAR_SESION = "btn_iniciar_sesion"
    /**
     * One of two button values that contain ñ. The other is
     * GA4_CONTENT_TYPE_RECUPERAR_CONTRASENA_RECUPERAR_CONTRASENA, and the UTF-8 encoding note on
     * the password-recovery categories applies to both.
     */
    const val GA4_CONTENT_TYPE_LOGIN_OLVIDASTE_CONTRASENA = "btn_olvidaste_contraseña"
    const val GA4_CONTENT_TYPE_LOGIN_REGISTRARME = "btn_registrarme"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_NO_RECIBI_CODIGO_SMS = "btn_no_recibi_codigo_sms"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_NO_RECIBI_CODIGO_MAIL = "btn_no_recibi_codigo_mail"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_OLVIDASTE_NUMERO = "btn_olvidaste_numero"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_INICIAR_SESION = "btn_iniciar_sesion"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_TERMINOS_CONDICIONES = "btn_terminos_y_condiciones"
    /**
     * btn_continuar is the value of nine constants in this object: this one, the captcha variant
     * below, the pago sin login PAGAR_LINEA button, one videoconference, three M365 and two
     * business-upsell constants. The reported content type cannot identify the flow on its own.
     */
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_CONTINUAR = "btn_continuar"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_CREAR_CUENTA = "btn_crear_cuenta"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_VERIFICAR_CODIGO_SMS = "btn_verificar_codigo_sms"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_VERIFICAR_CODIGO_EMAIL = "btn_verificar_codigo_email"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_CONTINUAR_CAPTCHA = "btn_continuar"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_REGRESAR = "btn_regresar"
    const val GA4_CONTENT_TYPE_NUEVO_REGISTRO_ENVIAR_CODIGO_SMS = "btn_enviar_codigo_sms"
    /**
     * RECUPERAR_CONTRASENA_ACEPTAR shares btn_aceptar with other screens. The error variant
     * btn_aceptar_error is unique, so only the error tap has a value of its own.
     */
    const val GA4_CONTENT_TYPE_RECUPERAR_CONTRASENA_ACEPTAR = "btn_aceptar"
    const val GA4_CONTENT_TYPE_RECUPERAR_CONTRASENA_ERROR = "btn_aceptar_error"
    const val GA4_CONTENT_TYPE_RECUPERAR_CONTRASENA_RECUPERAR_CONTRASENA = "btn_recuperar_contraseña"
    /**
     * Home-screen buttons. INICIO_DOMICILIA_TU_RECIBO and INICIO_DOMICILIA_RECIBO are two names
     * for btn_domicilia_tu_recibo. INICIO_CHATBOT shares btn_chatbot with
     * GA4_CONTENT_TYPE_CHATBOT, and INICIO_ENTRETENIMIENTO shares btn_entretenimiento with
     * GA4_CONTENT_TYPE_SERVICIOS_TELMEX_ENTRETENIMIENTO.
     */
    const val GA4_CONTENT_TYPE_INICIO_PKTS_INFINITUM_Y_ENTRETE = "btn_paq_infinitum_ent"
    const val GA4_CONTENT_TYPE_INICIO_CHATBOT = "btn_chatbot"
    const val GA4_CONTENT_TYPE_INICIO_DOMICILIA_TU_RECIBO = "btn_domicilia_tu_recibo"
    const val GA4_CONTENT_TYPE_INICIO_CONTRATA_TELCEL = "btn_contrata_telcel"
    const val GA4_CONTENT_TYPE_INICIO_PAGO_FACTURA_TELCEL = "btn_pago_factura_telcel"
    const val GA4_CONTENT_TYPE_INICIO_DOMICILIA_RECIBO = "btn_domicilia_tu_recibo"
    const val GA4_CONTENT_TYPE_INICIO_VER_RECIBO_TELMEX = "btn_ver_recibo_telmex"
    const val GA4_CONTENT_TYPE_INICIO_ENVIAR_RECIBO_TELMEX = "btn_enviar_recibo_telmex"
    const val GA4_CONTENT_TYPE_INICIO_MENU_LATERAL = "btn_menu_lateral"
    const val GA4_CONTENT_TYPE_INICIO_RECARGA_TAE = "btn_recarga_tae"
    const val GA4_CONTENT_TYPE_INICIO_ENTRETENIMIENTO = "btn_entretenimiento"
    const val GA4_CONTENT_TYPE_INICIO_PAGAR_LINEA = "btn_pagar_linea"
    const val GA4_CONTENT_TYPE_INICIO_PAGAR_OTRA_LINEA = "btn_pagar_otra_linea"
    const val GA4_CONTENT_TYPE_INICIO_APOYO_PAGOS = "btn_apoyo_pagos"
    const val GA4_CONTENT_TYPE_INICIO_SITIOS_WIFI_Y_CATS = "btn_sitios_wifi_y_cats"

    /**
     * Another holder of btn_aceptar, so this tap reports the same content type as the biometric,
     * password-recovery, on-demand and payment-success accept buttons.
     */
    const val GA4_CONTENT_TYPE_ENVIAR_RECIBO_ACEPTAR = "btn_aceptar"

    /**
     * A category placed among the content types. GA4_FBSCREEN_REALIZA_PAGO_CODI_EXITO and
     * GA4_FBSCREEN_CLASS_REALIZA_PAGO_CODI_EXITO hold the same literal.
     */
    const val GA4_CATEGORY_REALIZA_PAGO_CODI_EXITO = "Realiza_Pago_con_Codi_Exito"
    /**
     * Side-menu values use the menu_lateral_ prefix with no btn_, unlike
     * GA4_CONTENT_TYPE_INICIO_MENU_LATERAL, which is btn_menu_lateral. A filter written for btn_
     * values misses all ten entries here.
     */
    const val GA4_CONTENT_TYPE_MENU_LATERAL_INICIO = "menu_lateral_inicio"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_WIFI_CATS = "menu_lateral_wifi_cats"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_PERFIL = "menu_lateral_perfil"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_NOTIFICACIONES = "menu_lateral_notificaciones"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_PAGO_FAC_TELCEL = "menu_lateral_pago_fac_telcel"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_RECIBO_DIGITAL = "menu_lateral_recibo_digital"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_SERVICIOS = "menu_lateral_servicios"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_ACTUALIZAR_DATOS = "menu_lateral_actualizar_datos"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_ASISTENCIA = "menu_lateral_asistencia"
    const val GA4_CONTENT_TYPE_MENU_LATERAL_CERRAR_SESION = "menu_lateral_cerrar_sesion"
    const val GA4_CONTENT_TYPE_SITIOS_WIFI_OBTEN_CUENTA_TELMEX = "btn_obten_cuenta_telmex"
    /**
     * Services-screen buttons. All carry btn_, and they are matched by the whole value, since
     * entries such as btn_tae and btn_entretenimiento are short words that other flows reuse.
     */
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_CREDITO_TELMEX = "btn_credito_telmex"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_CONTRATAR_AUDIOCONFERENCIA = "btn_contratar_audioconferencia"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_TAE = "btn_tae"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_HISTORIAL_PEDIDOS = "btn_historial_de_pedidos"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_CONTRATAR_VIDEOCONFERENCIA = "btn_contratar_videoconferencia"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_COMUNICACION_TELMEX = "btn_comunicacion_telmex"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_ENTRETENIMIENTO = "btn_entretenimiento"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_INF_BAJO_DEMANDA = "btn_infinitum_bajo_demanda"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_INF_MAIL = "btn_infinitum_mail"
    const val GA4_CONTENT_TYPE_SERVICIOS_TELMEX_PQT_INF = "btn_pqt_infinitum"
    /**
     * Add-on buttons combine a service token with an action: btn_ir_a_<service> or
     * btn_ir_<service>, btn_agregar_<service>, btn_<service>_mis_serv_opciones and
     * btn_<service>_preguntas. Some services lack one of these, and the separators around ir vary.
     * Each value is a hand-written literal, so grouping by service means matching the token inside
     * each value rather than assuming one template.
     */
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_NETFLIX_AUMENTAR_PANTALLA = "btn_netflix_aumentar_pantalla"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_NETFLIX_MIS_SERV_OPCIONES = "btn_netflix_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_NETFLIX_PREGUNTAS = "btn_netflix_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_PRIME_MIS_SERV_OPCIONES = "btn_prime_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_PRIME_PREGUNTAS = "btn_prime_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_APPLET = "btn_ir_a_appletv"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_APPLET = "btn_agregar_appletv"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_APPLETVMIS_SERV_OPCIONES = "btn_appletv_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_APPLET_PREGUNTAS = "btn_appletv_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_CLARO_VIDEO = "btn_ir_claro_video"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_CLAROVIDEO = "btn_agregar_clarovideo"
    /**
     * The ENTRETENIMIENTO_CLARO_AGREGA_ constants name optional channels. Two of their values end
     * with a plus sign, so a pattern limited to letters, digits and underscores stops one
     * character short of the full string.
     */
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_ANADIR_CANALES = "btn_claro_anadir_canales"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_MIS_SERV_OPCIONES = "btn_claro_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_PREGUNTAS = "btn_claro_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_CRONCHY = "btn_claro_agrega_crunchyroll+"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_EDYE = "btn_claro_agrega_edye"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_FOXSPORTS = "btn_claro_agrega_foxsports"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_HBO = "btn_claro_agrega_hbo"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_MGM = "btn_claro_agrega_mgm"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_MVSHUB = "btn_claro_agrega_mvshub"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_PICARDIANACIONAL = "btn_claro_agrega_picardianacional"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_RTVEPLAY = "btn_claro_agrega_rtveplay+"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_SONY = "btn_claro_agrega_sony_one"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_STINGRAYKARAOKE = "btn_claro_agrega_stingraykaraoke"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_STINGRAYQUELLO = "btn_claro_agrega_stingrayquello"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CLARO_AGREGA_UNIVERSAL = "btn_claro_agrega_universal_plus"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_DISNEY = "btn_ir_a_disney"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_DISNEY = "btn_agregar_disney"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_STAR = "btn_agregar_star"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_COMBO_STARYDISNEY = "btn_agregar_combo_starydisney"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_DISNEY_MIS_SERV_OPCIONES = "btn_disystar_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_DISNEY_PREGUNTAS = "btn_disney_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_F1TV = "btn_ir_a_f1tv"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_F1TV = "btn_agregar_f1tv"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_F1TV_MIS_SERV_OPCIONES = "btn_f1tv_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_F1TV_PREGUNTAS = "btn_f1tv_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_STARTV_STREAM = "btn_ir_startv_stream"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_STARTV_STREAM = "btn_agregar_startv_stream"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_STARTV_STREAM_MIS_SERV_OPCIONES = "btn_startv_stream_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_STARTV_STREAM_PREGUNTAS = "btn_startv_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_PRIME = "btn_ir_a_prime"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_PRIME = "btn_agregar_prime"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_NETFLIX = "btn_ir_a_netfix"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_NETFLIX = "btn_agregar_netflix"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_MAX = "btn_ir_a_max"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_MAX = "btn_agregar_max"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CONT_MAX_BASICO = "btn_cont_max_basico"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CONT_MAX_ESTANDAR = "btn_cont_max_estandar"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_MAX_MIS_SERV_OPCIONES = "btn_max_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_MAX_PREGUNTAS = "btn_max_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_IR_A_MVSHUB = "btn_ir_mvshub"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR_MVSHUB = "btn_agregar_mvshub"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CONT_MVSHUB_ESNCIAL = "btn_cont_mvshub_esencial"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_MVSHUB_MIS_SERV_OPCIONES = "btn_mvshub_mis_serv_opciones"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_MVSHUB_PREGUNTAS = "btn_mvshub_preguntas"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_CONT_STREAMWOW = "btn_cont_streamwow"
    /**
     * These two values carry no service token, so unlike the entries above they do not say which
     * service was tapped.
     */
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_MIS_SERVICIOS = "btn_mis_servicios"
    const val GA4_CONTENT_TYPE_ENTRETENIMIENTO_AGREGAR = "btn_agregar"
    const val GA4_CONTENT_TYPE_CHATBOT = "btn_chatbot"
    /**
     * Payment-place buttons for the Lugares de pago screen. A second list for the same places
     * starts at GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_EXTRA. The two lists overlap, but several
     * values differ for the same place: btn_lugar_cat here against btn_cat there, and
     * btn_lugares_compartir here against btn_compartir_codigo there. Using a constant from one
     * list in the other flow changes the reported string.
     */
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_WALMART = "btn_walmart"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_TELCEL = "btn_lugar_telcel"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_TELECOMM = "btn_lugar_telecomm"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_SANBORNS = "btn_lugar_sanborns"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_EXTRA = "btn_extra"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_CIRCLE_K = "btn_circle_k"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_7ELEVEN = "btn_7_eleven"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_FARMACIA_SAN_PABLO = "btn_farmacia_san_pablo"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_FARMATODO = "btn_farmatodo"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_SORIANA = "btn_soriana"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_CHEDRAUI = "btn_chedraui"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_COPPEL = "btn_coppel"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_BAJIO = "btn_bajio"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_AFIRME = "btn_afirme"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_BANCOPPEL = "btn_bancoppel"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_INBURSA = "btn_inbursa"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_BANCO_AZTECA = "btn_banco_azteca"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_SCOTIOBANK = "btn_scotiobank"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_HSBC = "btn_hsbc"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_FARMACIA_DE_AHORRO = "btn_farmancia_de_ahorro"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_MULTIVA = "btn_multiva"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_BANORTE = "btn_banorte"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_BANAMEX = "btn_banamex"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_OXXO = "btn_oxxo"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_BBVA = "btn_bbva"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_SANTANDER = "btn_santander"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_FARMACIA_BENAVIDES = "btn_farmacia_benavides"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_CAT = "btn_lugar_cat"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_CITT_FRESCO = "btn_citt_fresco"
    const val GA4_CONTENT_TYPE_LUGARES_PAGO_COMPARTIR = "btn_lugares_compartir"

    /**
     * Payment-method buttons. The first two match GA4_CONTENT_TYPE_PAYMENT_PLACES and
     * GA4_CONTENT_TYPE_PAYMENT_POLICY, and the next three match GA4_CONTENT_TYPE_CLARO_PAY,
     * GA4_CONTENT_TYPE_CODI_PAY and GA4_CONTENT_TYPE_PAGO_CON_TARJETA.
     */
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_LUGARES_DE_PAGO = "btn_lugares_de_pago"
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_POLITICAS_DE_PAGO = "btn_politicas_de_pago"
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_CLARO_PAY = "btn_claro_pay"
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_CODI = "btn_codi"
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_FORMAS_PAGO_DEBITO_O_CREDITO = "btn_debito_o_credito"
    /**
     * The overdue and other-amount values are shared with the pago sin login buttons. The
     * current-balance button here is btn_saldo_por_vencer, while pago sin login uses
     * btn_pagar_saldo_actual.
     */
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_SALDOS_POR_VENCER = "btn_saldo_por_vencer"
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_SALDOS_OTRA_CANTIDAD = "btn_pagar_otra_cantidad"
    const val GA4_CONTENT_TYPE_PAGA_TU_RECIBO_SALDOS_VENCIDO = "btn_pagar_saldo_vencido"
    /**
     * Same values as GA4_CONTENT_TYPE_PAGO_CODI_ACEPTAR and GA4_CONTENT_TYPE_PAGO_CODI_ENVIAR
     * further down.
     */
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_CODI_EXITO = "btn_codi_aceptar"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_CODI_ENVIAR = "btn_codi_enviar"

    /**
     * Both constants hold the same value, so choosing between them changes nothing that is
     * reported.
     */
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_CLARO_PAY = "btn_pagar_claro_pay"
    const val GA4_CONTENT_TYPE_PAGO_CLARO_PAY = "btn_pagar_claro_pay"
    /**
     * A mixed-case value with no btn_ prefix. It is the same literal as
     * GA4_FBSCREEN_CLASS_CLARO_PAY_ERROR.
     */
    const val GA4_CONTENT_TYPE_PAGO_CLARO_ERROR_PAY = "Claro_Pay_Error_Pay"
    const val GA4_CONTENT_TYPE_MISDATOS = "btn_mis_datos"
    /**
     * The second payment-place list. Where the Lugares de pago list uses btn_lugar_<place> for
     * some places, this list uses plain btn_<place>, and a few place words are spelled differently
     * between the lists. Compare values, not names, when moving a constant from one list to the
     * other.
     */
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_EXTRA = "btn_extra"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_CIRCLE_K = "btn_circle_k"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_CITY_FRESCO = "btn_city_fresco"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_SORIANA = "btn_soriana"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_CHEDRAUI = "btn_chedraui"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_SANBORNS = "btn_sanborns"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_COPPEL = "btn_coppel"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_WALMART = "btn_walmart"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_TELECOMM = "btn_telecomm"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_TELCEL = "btn_telcel"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_FARMACIA_SAN_PABLO = "btn_farmacia_san_pablo"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_FARMATODO = "btn_farmatodo"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_FARMACIAS_DEL_AHORRO = "btn_farmacias_del_ahorro"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_SCOTIABANK = "btn_scotiabank"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_INBURSA = "btn_inbursa"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_BANCOPPEL = "btn_bancoppel"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_COMPARTIR = "btn_compartir_codigo"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_BANCO_AZTECA = "btn_banco_azteca"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_HSBC = "btn_hsbc"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_FATMACIAS_BENAVIDES = "btn_fatmacias_benavides"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_AFIRME = "btn_afirme"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_MULTIVA = "btn_multiva"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_BANAMEX = "btn_banamex"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_BBVA = "btn_bbva"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_SANTANDER = "btn_santander"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_BAJIO = "btn_bajio"
    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_CAT = "btn_cat"

    const val GA4_CONTENT_TYPE_REALIZA_PAGO_LUGARES_7_ELEVEN = "btn_7_eleven"


    const val GA4_CONTENT_TYPE_PAGO_CODI_ENVIAR = "btn_codi_enviar"
    const val GA4_CONTENT_TYPE_PAGO_CODI_ACEPTAR = "btn_codi_aceptar"
    const val GA4_CONTENT_TYPE_PAGO_CODI_NO_LLEGO_NOTIFICACION = "btn_no_llego_notificaicon"

    /**
     * PAGAR_LINEA holds the generic btn_continuar. The six error-screen buttons from
     * PAGOS_EXCEDIDOS to PAGO_DUPLICADO all hold btn_terminar, as does GA4_CONTENT_TYPE_TERMINAR,
     * so the content type alone cannot say which error screen a tap came from. Only the matching
     * GA4_CATEGORY_PAGO_SIN_LOGIN_ values differ.
     */
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGAR_LINEA = "btn_continuar"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGAR_SALDO_VENCIDO = "btn_pagar_saldo_vencido"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGAR_SALDO_ACTUAL = "btn_pagar_saldo_actual"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGAR_OTRA_CANTIDAD = "btn_pagar_otra_cantidad"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGAR_PAGOS_EXCEDIDOS = "btn_terminar"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGO_ERROR_ALGO_SALIO_MAL = "btn_terminar"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGO_ERROR_POR_CAPTCHA = "btn_terminar"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGO_ERROR_POR_DIA = "btn_terminar"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGO_ERROR_EXCEDIDO_INTENTOS = "btn_terminar"
    const val GA4_CONTENT_TYPE_PAGO_SIN_LOGIN_PAGO_DUPLICADO = "btn_terminar"

    const val GA4_CONTENT_TYPE_POP_UP_FIBRA_OPTICA = "btn_fin_pop_up"

    const val GA4_CONTENT_TYPE_FINALIZAR = "btn_finalizar"
    const val GA4_CONTENT_TYPE_FOLIO = "btn_folio_"
    const val GA4_CONTENT_TYPE_TERMINAR = "btn_terminar"
    const val GA4_CONTENT_TYPE_REINTENTAR = "btn_reintentar"


    /**
     * Same three values as the PAGA_TU_RECIBO_FORMAS_PAGO payment-method buttons; the shorter
     * names hold identical strings.
     */
    const val GA4_CONTENT_TYPE_CLARO_PAY = "btn_claro_pay"
    const val GA4_CONTENT_TYPE_CODI_PAY = "btn_codi"
    const val GA4_CONTENT_TYPE_PAGO_CON_TARJETA = "btn_debito_o_credito"

    const val GA4_CONTENT_TYPE_TERMINAR_UPSELL_PLAN_50 = "btn_terminar_upsell_plan50"

    /**
     * The grid of speed-upgrade buttons follows btn_<speed>M, optionally followed by _<code>; for
     * example, 250M with NFXP gives btn_250M_NFXP. Six speeds (100, 150, 250, 350, 500, 750) each
     * have eleven constants: the bare speed plus ten codes. That makes 66 in all, and the
     * uppercase M and codes are part of each literal.
     */
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M = "btn_100M"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_STAR = "btn_100M_STAR"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_MVS = "btn_100M_MVS"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_MAX = "btn_100M_MAX"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_F1= "btn_100M_F1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_NFXE= "btn_100M_NFXE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_NFXP= "btn_100M_NFXP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_NFXEA= "btn_100M_NFXEA"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_DSNE= "btn_100M_DSNE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_DSNP= "btn_100M_DSNP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M_AMZ= "btn_100M_AMZ"

    /**
     * Choice buttons follow btn_elige_<service>. The two services that offer plan tiers also have
     * _continuar or a tier word appended. These use lowercase service words, unlike the uppercase
     * codes in the speed grid.
     */
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_NETFLIX = "btn_elige_netflix"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_NETFLIX_CONTINUAR = "btn_elige_netflix_continuar"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_STAR = "btn_elige_star"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_DISNEY_CONTINUAR = "btn_elige_disney_continuar"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_NETFLIX_ESTANDAR = "btn_elige_netflix_estandar"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_NETFLIX_PREMIUM = "btn_elige_netflix_premium"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_NETFLIX_ESTANDAR_ANUNCIOS = "btn_elige_netflix_estandar_anuncios"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_DISNEY_ESTANDAR = "btn_elige_disney_estandar"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_DISNEY_PREMIUM = "btn_elige_disney_premium"

    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_MVS = "btn_elige_mvs"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_MAX = "btn_elige_max"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_F1 = "btn_elige_f1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_AMAZON = "btn_elige_amazon"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_ELIGE_DISNEY = "btn_elige_disney"

    /**
     * btn_contratar is shared with GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_CONTRATAR, and
     * btn_terminos_y_condiciones is held by four constants. The two 2FA values here are specific
     * to this flow, while the videoconference and M365 flows share btn_continuar_2fa and
     * btn_reenviar_2fa.
     */
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_CONTRATAR = "btn_contratar"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_TERMINOS_CONDICIONES = "btn_terminos_y_condiciones"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_UPSELL_CONFIRMA_2FA = "btn_upsell_confirma_2fa"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_UPSELL_REENVIA_2FA = "btn_upsell_reenviar_2fa"
    /**
     * The remaining tiers of the grid that starts at GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_100M.
     * Speeds 150M through 750M each repeat the same eleven slots.
     */
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M = "btn_150M"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_STAR = "btn_150M_STAR"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_MVS = "btn_150M_MVS"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_MAX = "btn_150M_MAX"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_F1= "btn_150M_F1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_NFXE= "btn_150M_NFXE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_NFXP= "btn_150M_NFXP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_NFXEA= "btn_150M_NFXEA"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_DSNE= "btn_150M_DSNE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_DSNP= "btn_150M_DSNP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_150M_AMZ= "btn_150M_AMZ"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M = "btn_250M"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_STAR = "btn_250M_STAR"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_MVS = "btn_250M_MVS"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_MAX = "btn_250M_MAX"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_F1= "btn_250M_F1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_NFXE= "btn_250M_NFXE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_NFXP= "btn_250M_NFXP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_NFXEA= "btn_250M_NFXEA"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_DSNE= "btn_250M_DSNE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_DSNP= "btn_250M_DSNP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_250M_AMZ= "btn_250M_AMZ"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M = "btn_350M"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_STAR = "btn_350M_STAR"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_MVS = "btn_350M_MVS"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_MAX = "btn_350M_MAX"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_F1= "btn_350M_F1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_NFXE= "btn_350M_NFXE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_NFXP= "btn_350M_NFXP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_NFXEA= "btn_350M_NFXEA"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_DSNE= "btn_350M_DSNE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_DSNP= "btn_350M_DSNP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_350M_AMZ= "btn_350M_AMZ"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M = "btn_500M"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_STAR = "btn_500M_STAR"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_MVS = "btn_500M_MVS"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_MAX = "btn_500M_MAX"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_F1= "btn_500M_F1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_NFXE= "btn_500M_NFXE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_NFXP= "btn_500M_NFXP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_NFXEA= "btn_500M_NFXEA"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_DSNE= "btn_500M_DSNE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_DSNP= "btn_500M_DSNP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_500M_AMZ= "btn_500M_AMZ"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M = "btn_750M"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_STAR = "btn_750M_STAR"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_MVS = "btn_750M_MVS"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_MAX = "btn_750M_MAX"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_F1= "btn_750M_F1"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_NFXE= "btn_750M_NFXE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_NFXP= "btn_750M_NFXP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_NFXEA= "btn_750M_NFXEA"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_DSNE= "btn_750M_DSNE"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_DSNP= "btn_750M_DSNP"
    const val GA4_CONTENT_TYPE_CRECE_TU_PAQUETE_750M_AMZ= "btn_750M_AMZ"

    const val GA4_CONTENT_TYPE_DOMICILIACION_ACTUALIZA_TARJETA_DOMICILIACION = "btn_actualiza_tarjeta_domiciliacion"

    /**
     * The two cancel values differ only in their last word, btn_cancelar_domiciliado against
     * btn_cancelar_domiciliacion, so a match must compare the full string.
     */
    const val GA4_CONTENT_TYPE_DOMICILIACION_MANTENER_DOMICILIADO = "btn_mantener_domiciliado"
    const val GA4_CONTENT_TYPE_DOMICILIACION_CANCELAR_DOMICILIADO = "btn_cancelar_domiciliado"
    const val GA4_CONTENT_TYPE_DOMICILIACION_CANCELAR_DOMICILIACION = "btn_cancelar_domiciliacion"
    /**
     * Every videoconference value except the popup's btn_contrata_videoconferencia is also held by
     * a constant from another flow, so these taps are not identified by content type alone.
     */
    const val GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_TERMINOS_CONDICIONES = "btn_terminos_y_condiciones"
    const val GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_CONTINUAR_2FA = "btn_continuar_2fa"
    const val GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_REENVIAR_2FA = "btn_reenviar_2fa"
    const val GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_CONTRATAR = "btn_contratar"
    const val GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_CONTINUAR = "btn_continuar"
    const val GA4_CONTENT_TYPE_VIDEO_CONFERENCIA_POPUP_CONTRATA = "btn_contrata_videoconferencia"
    /**
     * These two values are generic words, and each appears only here in the object.
     */
    const val GA4_CONTENT_TYPE_POP_UP_PLAN_50_LLAMANOS = "btn_llamanos"
    const val GA4_CONTENT_TYPE_POP_UP_PLAN_50_ENTERADO = "btn_enterado"

    /**
     * The duration and speed buttons embed their number. Splitting on underscores puts it in the
     * second field: btn_15_dias gives btn, 15, dias, and btn_200_mbps gives btn, 200, mbps.
     */
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_PROGRAMAR_EVENTO = "btn_programar_evento"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_15DIAS = "btn_15_dias"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_3DIAS = "btn_3_dias"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_7DIAS = "btn_7_dias"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_100MB = "btn_100_mbps"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_150MB = "btn_150_mbps"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_200MB = "btn_200_mbps"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_ACEPTAR = "btn_aceptar"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_CONTRATAR = "btn_contratar_ahora"
    /**
     * Unlike the btn_ values, these three are label, colon, space, value strings. Splitting on ":
     * " yields the label and the rest, for example velocidad and 100 megas. DURACION_3DIAS
     * contains an accented ó, so the UTF-8 note on the password-recovery categories applies to it.
     */
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_DURACION_3DIAS = "duración: 3_dias"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_VELOCIDAD_100MB = "velocidad: 100 megas"
    const val GA4_CONTENT_TYPE_BAJO_DEMANDA_VELOCIDAD_PRECIO = "precio: 29"
    /**
     * btn_agenda_tu cita_aqui has a space between tu and cita, while the other btn_ values have no
     * spaces, so an exact match must include that space.
     */
    const val GA4_CONTENT_TYPE_AGENDAR = "btn_agendar"
    const val GA4_CONTENT_TYPE_AGENDA_TU_CITA_AQUI = "btn_agenda_tu cita_aqui"
    /**
     * Another holder of btn_aceptar; the value does not distinguish this success screen from the
     * other accept buttons.
     */
    const val GA4_CONTENT_TYPE_CLARO_PAY_EXITO = "btn_aceptar"
    /**
     * Except CONFIGURAR_CUENTA, every M365 content type reuses a value from another flow. The
     * terms and 2FA buttons match the videoconference ones, and three names hold btn_continuar.
     * configurar_mi_cuenta has no btn_ prefix.
     */
    const val GA4_CONTENT_TYPE_M365_TERMINOS_CONDICIONES_CONFIRMACION = "btn_terminos_y_condiciones"
    const val GA4_CONTENT_TYPE_M365_CONTINUAR_2FA_CONFIRMACION = "btn_continuar_2fa"
    const val GA4_CONTENT_TYPE_M365_REENVIAR_2FA_CONFIRMACION = "btn_reenviar_2fa"
    const val GA4_CONTENT_TYPE_M365_CONTINUAR = "btn_continuar"
    const val GA4_CONTENT_TYPE_M365_CONTINUAR_CONFIRMACION = "btn_continuar"
    const val GA4_CONTENT_TYPE_M365_CONFIGURAR_CUENTA = "configurar_mi_cuenta"
    const val GA4_CONTENT_TYPE_M365_SET_ACCOUNT = "btn_continuar"
    /**
     * OFFER and EDETAIL both hold btn_continuar, TAX_DATA is unique, and ERROR holds upsell_error
     * with no btn_ prefix. That error value differs from the "Upsell Negocio Error" category and
     * screen strings.
     */
    const val GA4_CONTENT_TYPE_UPSELL_BUSINESS_OFFER = "btn_continuar"
    const val GA4_CONTENT_TYPE_UPSELL_BUSINESS_TAX_DATA = "btn_actualizar_datos_fiscales"
    const val GA4_CONTENT_TYPE_UPSELL_BUSINESS_EDETAIL = "btn_continuar"
    const val GA4_CONTENT_TYPE_UPSELL_BUSINESS_ERROR = "upsell_error"
    const val GA4_CONTENT_TYPE_VISUALIZAR_RECIBO_COMPARTIR = "btn_compartir"
    /**
     * The continue and cancel recurring top-up values carry btn_, while the enable, accept-info
     * and info values do not, so one prefix cannot pick out all five. All five contain
     * recargas_recurrentes, which can serve as the common substring.
     */
    const val GA4_CONTENT_TYPE_TAE_CONTINUA_RECARGAS_RECURRENTES = "btn_continua_recargas_recurrentes"
    const val GA4_CONTENT_TYPE_TAE_HABILITA_RECARGAS_RECURRENTES = "habilita_recargas_recurrentes"
    const val GA4_CONTENT_TYPE_TAE_ACEPTA_INF_RECARGAS_RECURRENTES = "acepta_inf_recargas_recurrentes"
    const val GA4_CONTENT_TYPE_TAE_INF_RECARGAS_RECURRENTES = "informacion_recargas_recurrentes"
    const val GA4_CONTENT_TYPE_TAE_CANCELAR_RECARGAS_RECURRENTES = "btn_cancela_recargas_recurrentes"
    /**
     * Top-up amount buttons follow btn_pqt_<amount>_pesos, so an amount of 270 maps to
     * btn_pqt_270_pesos. They are listed out of numeric order: 100, 50, 30, 10, then the internet
     * and sin limite packages, then 15 through 500. GA4_CONTENT_TYPE_TAE_PKT_SL is the only value
     * in this run written with pkt rather than pqt, so a btn_pqt_ prefix filter skips it.
     */
    const val GA4_CONTENT_TYPE_TAE_PKT_100 = "btn_pqt_100_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_50= "btn_pqt_50_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_30 = "btn_pqt_30_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_10 = "btn_pqt_10_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_INTERNET = "btn_pqt_internet"
    const val GA4_CONTENT_TYPE_TAE_PKT_SL = "btn_pkt_sin_limite"
    const val GA4_CONTENT_TYPE_TAE_PKT_15 = "btn_pqt_15_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_20 = "btn_pqt_20_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_80 = "btn_pqt_80_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_150 = "btn_pqt_150_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_200 = "btn_pqt_200_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_270 = "btn_pqt_270_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_300 = "btn_pqt_300_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_400 = "btn_pqt_400_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_500 = "btn_pqt_500_pesos"
    const val GA4_CONTENT_TYPE_TAE_PKT_TIEMPO = "btn_pqt_por_tiempo"
    const val GA4_CONTENT_TYPE_TAE_RECARGAR_PAQUETE= "btn_recargar_paquete"
    const val GA4_CONTENT_TYPE_TAE_REALIZAR_RECARGA= "btn_realizar_recarga"
    /**
     * The btn_tae_ buttons separate the top-up path (CONTINUAR_RECARGA, CONFIRMA_2FA_RECARGA) from
     * the package path (CONTINUAR_PAQUETES, CONFIRMA_2FA_PAQUETES). Only one resend-2FA value
     * exists for both.
     */
    const val GA4_CONTENT_TYPE_TAE_TAE_CONFIRMAR_DATOS = "btn_tae_confirmar_datos"
    const val GA4_CONTENT_TYPE_TAE_TAE_CANCELAR_DATOS= "btn_tae_cancelar_datos"
    const val GA4_CONTENT_TYPE_TAE_TAE_CONTINUAR_RECARGA = "btn_tae_continuar_recarga"
    const val GA4_CONTENT_TYPE_TAE_TAE_CONFIRMA_2FA_RECARGA = "btn_tae_confirma_2fa_recarga"
    const val GA4_CONTENT_TYPE_TAE_TAE_REENVIA_2FA = "btn_tae_reenviar_2fa"
    const val GA4_CONTENT_TYPE_TAE_TAE_CONTINUAR_PAQUETES = "btn_tae_continuar_paquetes"
    const val GA4_CONTENT_TYPE_TAE_TAE_CONFIRMA_2FA_PAQUETES = "btn_tae_confirma_2fa_paquetes"
    /**
     * ACTIVAR_RECIBO, ACTIVAR_RECIBO_POPUP and POPUP_ACTIVAR_RECIBO all hold btn_activar_recibo.
     * Every other POPUP_ content type here also repeats a non-popup value, so the content type
     * alone does not tell a popup tap from an inline one.
     */
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACEPTO_TERMINOS = "btn_acepto_terminos_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_EXITO_RES_FINALIZAR = "btn_exito_res_finalizar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_EXITO_NEG_FINALIZAR = "btn_exito_neg_finalizar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACTIVAR_RECIBO = "btn_activar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACTIVAR_RECIBO_POPUP = "btn_activar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_SALIR_RECIBO = "btn_salir_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_POPUP_ACTIVAR_RECIBO = "btn_activar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_POPUP_SALIR_RECIBO = "btn_salir_recibo"
    /**
     * Enabling and disabling use habilitar/deshabilitar values, while activation uses
     * activar/desactivar. These are distinct strings, so a report on one pair does not count the
     * other.
     */
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_HABILITAR_RECIBO = "btn_habilitar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_DESHABILITAR_RECIBO = "btn_deshabilitar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_CANCELAR_DESHABILITAR = "btn_cancelar_deshabilitar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_CONFIRMA_DESHABILITAR = "btn_confirma_deshabilitar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ERROR_RES_FINALIZAR = "btn_error_res_finalizar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ERROR_NEG_FINALIZAR = "btn_error_neg_finalizar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACEPTAR_DESHABILITAR_RECIBO = "btn_aceptar_deshabilitar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_CANCELAR_TERMINOS_RECIBO = "btn_cancelar_terminos_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACEPTAR_TERMINOS_RECIBO = "btn_aceptar_terminos_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACEPTAR_ACTIVACION_RECIBO = "btn_aceptar_activacion_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_DESACTIVAR_RECIBO = "btn_desactivar_recibo"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_ACEPTAR_TYC = "btn_aceptar_tyc"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_POPUP_ACEPTAR_TYC = "btn_aceptar_tyc"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_POPUP_ERROR_RES_FINALIZAR = "btn_error_res_finalizar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_POPUP_EXITO_RES_FINALIZAR = "btn_exito_res_finalizar"
    const val GA4_CONTENT_TYPE_RECIBO_DIGITAL_POPUP_EXITO_NEG_FINALIZAR= "btn_exito_neg_finalizar"


    /**
     * Lowercase snake_case like GA4_BUTTON_PRESS, with no btn_ prefix and no screen words.
     */
    const val GA4_IN_APP_PURCHASE= "in_app_purchase"


    /** GA4 screen values **/
    const val GA4_FBSCREEN_LOGIN_BIOMETRICO = "Biometrico_home"
    /**
     * Screen-name values. Most repeat the GA4_CATEGORY_ literal with the same suffix; for example,
     * GA4_FBSCREEN_LOGIN and GA4_CATEGORY_LOGIN both hold Inicio_sesion. Some exist only as
     * screens, such as the receipt-digital PDF and popup result screens and
     * GA4_FBSCREEN_UPSELL_EXITO.
     */
    const val GA4_FBSCREEN_LOGIN = "Inicio_sesion"
    const val GA4_FBSCREEN_ADDON_EXITO = "entretenimiento_addon_exito"
    const val GA4_FBSCREEN_BAJO_DEMANDA = "Infinitum bajo demanda"
    const val GA4_FBSCREEN_BAJO_DEMANDA_EXITO = "Infinitum bajo demanda exito"
    const val GA4_FBSCREEN_CHATBOT = "chatbot"
    const val GA4_FBSCREEN_CLARO_PAY_EXITO = "Realiza pago claropay Exito"
    const val GA4_FBSCREEN_CRECE_TU_PAQUETE = "Crece tu paquete"
    const val GA4_FBSCREEN_DOMICILIACION = "Domiciliacion"
    const val GA4_FBSCREEN_ENTRETENIMIENTO = "Paquetes Infinitum"
    const val GA4_FBSCREEN_ENVIAR_RECIBO = "Recibo Telmex enviar"
    /**
     * Four screen names hold "Inicio": INICIO, MENU, RECIBO_DIGITAL_INICIO and
     * RECIBO_DIGITAL_POPUP_INICIO. A screen report keyed on this value merges all four.
     */
    const val GA4_FBSCREEN_INICIO = "Inicio"
    const val GA4_FBSCREEN_INICIO_AGENDADOR_FIBRA_OPTICA = "inicio_agendador_fibra_optica"
    const val GA4_FBSCREEN_INICIO_AGENDADOR_FIBRA_OPTICA_EXITO = "inicio_agendador_fibra_optica_exito"
    const val GA4_FBSCREEN_INICIO_FIBRA_OPTICA = "inicio_Fibra_Optica"
    const val GA4_FBSCREEN_INICIO_SIN_LOGIN = "Inicio sin login"
    const val GA4_FBSCREEN_LUGARES_PAGO = "Lugares de pago"
    const val GA4_FBSCREEN_M365 = "Aumenta_Microsoft_365_negocio"
    const val GA4_FBSCREEN_M365_CONFIRMACION = "Microsoft_365__negocio_confirmacion"
    const val GA4_FBSCREEN_M365_EXITO = "Microsoft_356_negocio_exito"
    const val GA4_FBSCREEN_M365_SET_ACCOUNT = "Microsoft_365_negocio_crear_cuenta"
    const val GA4_FBSCREEN_MENU = "Inicio"
    const val GA4_FBSCREEN_MI_PERFIL = "Mi Perfil"
    const val GA4_FBSCREEN_NUEVO_REGISTRO = "Registro nuevo"
    const val GA4_FBSCREEN_NUEVO_REGISTRO_EXITO = "Registro nuevo exito"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_CLARO_PAY = "Paga otra linea claropay"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_CLARO_PAY_EXITO = "Paga otra linea claropay Exito"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_CODI = "Paga otra linea Codi"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_CODI_EXITO = "Paga otra linea Codi Éxito"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_FORMAS_PAGO = "Paga otra linea Formas pago"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_LUGARES = "Paga otra linea lugares"
    const val GA4_FBSCREEN_PAGA_OTRA_LINEA_SALDOS = "Paga otra linea Saldos"
    const val GA4_FBSCREEN_PAGA_TU_RECIBO_FORMAS_PAGO = "Paga tu recibo Formas pago"
    const val GA4_FBSCREEN_PAGA_TU_RECIBO_SALDOS = "Paga tu recibo Saldos"
    const val GA4_FBSCREEN_PAGO_CLARO_PAY = "Realiza pago claropay"
    const val GA4_FBSCREEN_PAGO_CODI = "Realiza Pago con Codi"
    const val GA4_FBSCREEN_PAGO_CON_TARJETA = "Pago con tarjeta"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN = "Pago sin login"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_NUMERO_INCORRECTO = "Pago sin login error_numero incorrecto"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGAR_PAGOS_EXCEDIDOS = "Pago sin login error_num_de_pagos_excedidos"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGO = "Pago sin login pago"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGO_DUPLICADO = "Pago sin login error_pago_duplicado"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGO_ERROR_ALGO_SALIO_MAL = "Pago sin login error_algo salio mal"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGO_ERROR_EXCEDIDO_INTENTOS = "Pago sin login error_excedido de intentos"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGO_ERROR_POR_CAPTCHA = "Pago sin login error capcha"
    const val GA4_FBSCREEN_PAGO_SIN_LOGIN_PAGO_ERROR_POR_DIA = "Pago sin login error_pago_por_dia"
    const val GA4_FBSCREEN_POP_UP_FIBRA_OPTICA = "pop_up_fibra_optica"
    const val GA4_FBSCREEN_POP_UP_PLAN_50 = "Pop_up_Plan50"
    const val GA4_FBSCREEN_REALIZA_PAGO_CLARO_PAY = "Realiza pago Claro Pay"
    const val GA4_FBSCREEN_REALIZA_PAGO_CODI = "Realiza pago con Codi"
    const val GA4_FBSCREEN_REALIZA_PAGO_CODI_EXITO = "Realiza_Pago_con_Codi_Exito"
    const val GA4_FBSCREEN_REALIZA_PAGO_LUGARES = "Realiza pago lugares"
    const val GA4_FBSCREEN_RECIBO_DIGITAL = "Recibo digital"
    /**
     * Receipt-digital screens do not share one prefix. The two success screens start with "Recibo
     * digital_exito_", PDFTYC uses "Recibo digital_pdf_tyc", the popup results start with
     * lowercase pop_up_, and the popup PDF screen starts with Inicio_pop_up_.
     */
    const val GA4_FBSCREEN_RECIBO_DIGITAL_DESHABILITAR = "Recibo digital_exito_deshabilitar"
    const val GA4_FBSCREEN_RECIBO_DIGITAL_INICIO = "Inicio"
    const val GA4_FBSCREEN_RECIBO_DIGITAL_PDFTYC = "Recibo digital_pdf_tyc"
    const val GA4_FBSCREEN_RECIBO_DIGITAL_POPUP_ERROR = "pop_up_recibo_digital_error"
    const val GA4_FBSCREEN_RECIBO_DIGITAL_POPUP_EXITO = "pop_up_recibo_digital_exito"
    const val GA4_FBSCREEN_RECIBO_DIGITAL_POPUP_INICIO = "Inicio"
    const val GA4_FBSCREEN_RECIBO_DIGITAL_POPUP_PDF_TYC = "Inicio_pop_up_digital_pdf_tyc"
    const val GA4_FBSCREEN_RECIBO_EXITO_DIGITAL_HABILITAR = "Recibo digital_exito_habilitar"
    const val GA4_FBSCREEN_RECUPERAR_CONTRASENA = "Recupera_contraseña"
    const val GA4_FBSCREEN_RECUPERAR_CONTRASENA_ERROR = "Recupera_contraseña_error"
    const val GA4_FBSCREEN_RECUPERAR_CONTRASENA_TYP = "Recupera_contraseña_typ"
    const val GA4_FBSCREEN_SERVICIOS_TELMEX = "Servicios Telmex"
    const val GA4_FBSCREEN_SITIOS_WIFI = "Sitios wifi y cats"
    const val GA4_FBSCREEN_TAE = "TAE"
    /**
     * No GA4_CATEGORY_ constant holds "Upsell exito". The business upsell success string is the
     * separate underscored literal held by GA4_CATEGORY_UUPSELL_BUSINESS_SUCCESS.
     */
    const val GA4_FBSCREEN_UPSELL_EXITO = "Upsell exito"
    const val GA4_FBSCREEN_VIDEO_CONFERENCIA = "Videoconferencia_Telmex"
    const val GA4_FBSCREEN_VIDEO_CONFERENCIA_CONFIRMACION = "Videoconferencia_Telmex_confirmación"
    const val GA4_FBSCREEN_VIDEO_CONFERENCIA_EXITO = "Videoconferencia_Telmex_exito"
    const val GA4_FBSCREEN_VIDEO_CONFERENCIA_POPUP = "Pop_up_Videoconferencia"
    const val GA4_FBSCREEN_VISUALIZAR_RECIBO = "Recibo Telmex visualizar"

    /** GA4 screen class values **/
    const val GA4_FBSCREEN_CLASS_ADDON_EXITO = "entretenimiento_addon_exito"
    /**
     * Screen-class values. Many equal the screen value with the same suffix, but ENTRETENIMIENTO,
     * MI_PERFIL and INICIO_FIBRA_OPTICA differ from their GA4_FBSCREEN_ twins. Several classes,
     * such as the _ERROR ones, have no screen twin at all. When setting both fields, take each
     * from its own group rather than reusing one constant.
     */
    const val GA4_FBSCREEN_CLASS_BAJO_DEMANDA = "Infinitum bajo demanda"
    /**
     * Failure is marked by " NO exito" with a capital NO, while the TAE classes below use " SIN
     * Exito". The success word also differs in case: exito here, Exito there.
     */
    const val GA4_FBSCREEN_CLASS_BAJO_DEMANDA_ERROR = "Infinitum bajo demanda NO exito"
    const val GA4_FBSCREEN_CLASS_BAJO_DEMANDA_EXITO = "Infinitum bajo demanda exito"
    const val GA4_FBSCREEN_CLASS_CHATBOT = "chatbot"
    /**
     * GA4_FBSCREEN_CLASS_CLARO_PAY_ERROR and GA4_FBSCREEN_CLASS_PAGO_CLARO_PAY_ERROR are different
     * strings. The first is mixed case with underscores and equals
     * GA4_CONTENT_TYPE_PAGO_CLARO_ERROR_PAY; the second is lowercase words ending in " error".
     */
    const val GA4_FBSCREEN_CLASS_CLARO_PAY_ERROR = "Claro_Pay_Error_Pay"
    const val GA4_FBSCREEN_CLASS_CLARO_PAY_EXITO = "Realiza pago claropay Exito"
    const val GA4_FBSCREEN_CLASS_CRECE_TU_PAQUETE = "Crece tu paquete"
    const val GA4_FBSCREEN_CLASS_DOMICILIACION = "Domiciliacion"
    /**
     * Holds "Entretenimiento", while GA4_FBSCREEN_ENTRETENIMIENTO and GA4_CATEGORY_ENTRETENIMIENTO
     * hold a different phrase, so screen and class never match for this group.
     */
    const val GA4_FBSCREEN_CLASS_ENTRETENIMIENTO = "Entretenimiento"
    const val GA4_FBSCREEN_CLASS_ENVIAR_RECIBO = "Recibo Telmex enviar"
    const val GA4_FBSCREEN_CLASS_INICIO = "Inicio"
    const val GA4_FBSCREEN_CLASS_INICIO_AGENDADOR_FIBRA_OPTICA = "inicio_agendador_fibra_optica"
    /**
     * A class-only value. No GA4_FBSCREEN_ or GA4_CATEGORY_ constant holds the _error variant of
     * the scheduler string.
     */
    const val GA4_FBSCREEN_CLASS_INICIO_AGENDADOR_FIBRA_OPTICA_ERROR = "inicio_agendador_fibra_optica_error"
    const val GA4_FBSCREEN_CLASS_INICIO_AGENDADOR_FIBRA_OPTICA_EXITO = "inicio_agendador_fibra_optica_exito"
    /**
     * All lowercase, while GA4_FBSCREEN_INICIO_FIBRA_OPTICA holds inicio_Fibra_Optica. A
     * case-sensitive comparison between screen and class fails for this pair.
     */
    const val GA4_FBSCREEN_CLASS_INICIO_FIBRA_OPTICA = "inicio_fibra_optica"
    const val GA4_FBSCREEN_CLASS_INICIO_SIN_LOGIN = "Inicio sin login"
    const val GA4_FBSCREEN_CLASS_LOGIN = "Inicio_sesion"
    const val GA4_FBSCREEN_CLASS_LOGIN_BIOMETRICO = "Biometrico_home"
    const val GA4_FBSCREEN_CLASS_LUGARES_PAGO = "Lugares de pago"
    const val GA4_FBSCREEN_CLASS_M365 = "Aumenta_Microsoft_365_negocio"
    const val GA4_FBSCREEN_CLASS_M365_CONFIRMACION = "Microsoft_365__negocio_confirmacion"
    const val GA4_FBSCREEN_CLASS_M365_EXITO = "Microsoft_356_negocio_exito"
    const val GA4_FBSCREEN_CLASS_M365_SET_ACCOUNT = "Microsoft_365_negocio_crear_cuenta"
    const val GA4_FBSCREEN_CLASS_MENU = "Inicio"
    /**
     * Longer than GA4_FBSCREEN_MI_PERFIL and GA4_CATEGORY_MI_PERFIL, which stop at "Mi Perfil", so
     * an exact match on the screen value does not match this class.
     */
    const val GA4_FBSCREEN_CLASS_MI_PERFIL = "Mi Perfil Telmex"
    /**
     * A class-only value: no GA4_FBSCREEN_ or GA4_CATEGORY_ constant here holds "Notificaciones".
     */
    const val GA4_FBSCREEN_CLASS_NOTIFICACIONES = "Notificaciones"
    const val GA4_FBSCREEN_CLASS_NUEVO_REGISTRO = "Registro nuevo"
    /**
     * A class-only value: the registration captcha error has no screen or category constant in
     * this object.
     */
    const val GA4_FBSCREEN_CLASS_NUEVO_REGISTRO_CAPTCHA = "Registro nuevo error capcha"
    const val GA4_FBSCREEN_CLASS_NUEVO_REGISTRO_EXITO = "Registro nuevo exito"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_CLARO_PAY = "Paga otra linea claropay"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_CLARO_PAY_EXITO = "Paga otra linea claropay Exito"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_CODI = "Paga otra linea Codi"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_CODI_EXITO = "Paga otra linea Codi Éxito"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_FORMAS_PAGO = "Paga otra linea Formas pago"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_LUGARES = "Paga otra linea lugares"
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_SALDOS = "Paga otra linea Saldos"
    /**
     * Card-payment classes come in three spellings: "Pago con tarjeta" (PAGO_CON_TARJETA), "Paga
     * otra linea con tarjeta" (here) and "Realiza pago con tarjeta". The last is held by both
     * REALIZAR_PAGO_CON_TARJETA and REALIZA_PAGO_TARJETA.
     */
    const val GA4_FBSCREEN_CLASS_PAGA_OTRA_LINEA_TARJETA = "Paga otra linea con tarjeta"
    const val GA4_FBSCREEN_CLASS_PAGA_TU_RECIBO_FORMAS_PAGO = "Paga tu recibo Formas pago"
    const val GA4_FBSCREEN_CLASS_PAGA_TU_RECIBO_SALDOS = "Paga tu recibo Saldos"
    const val GA4_FBSCREEN_CLASS_PAGO_CLARO_PAY = "Realiza pago claropay"
    const val GA4_FBSCREEN_CLASS_PAGO_CLARO_PAY_ERROR = "Realiza pago claropay error"
    const val GA4_FBSCREEN_CLASS_PAGO_CLARO_PAY_EXITO = "Realiza pago claropay Exito"
    const val GA4_FBSCREEN_CLASS_PAGO_CODI = "Realiza Pago con Codi"
    const val GA4_FBSCREEN_CLASS_PAGO_CON_TARJETA = "Pago con tarjeta"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN = "Pago sin login"
    /**
     * These two are class-only values. "Pago sin login error" on its own has no screen twin,
     * unlike the specific error classes below, which match their GA4_FBSCREEN_ values.
     */
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_DATOS = "Pago sin login pago datos"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_ERROR = "Pago sin login error"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGAR_PAGOS_EXCEDIDOS = "Pago sin login error_num_de_pagos_excedidos"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGO = "Pago sin login pago"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGO_DUPLICADO = "Pago sin login error_pago_duplicado"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGO_ERROR_ALGO_SALIO_MAL = "Pago sin login error_algo salio mal"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGO_ERROR_EXCEDIDO_INTENTOS = "Pago sin login error_excedido de intentos"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGO_ERROR_POR_CAPTCHA = "Pago sin login error capcha"
    const val GA4_FBSCREEN_CLASS_PAGO_SIN_LOGIN_PAGO_ERROR_POR_DIA = "Pago sin login error_pago_por_dia"
    const val GA4_FBSCREEN_CLASS_POP_UP_FIBRA_OPTICA = "pop_up_fibra_optica"
    const val GA4_FBSCREEN_CLASS_POP_UP_PLAN_50 = "Pop_up_Plan50"
    /**
     * REALIZAR_ and REALIZA_ names do not map to one string each. CLASS_REALIZAR_PAGO_LUGARES_PAGO
     * holds "Lugares de pago", while CLASS_REALIZA_PAGO_LUGARES holds "Realiza pago lugares".
     * CLASS_REALIZAR_PAGO_CODI and CLASS_REALIZA_PAGO_CODI differ only in the case of Pago. Choose
     * by value, not by the verb form in the name.
     */
    const val GA4_FBSCREEN_CLASS_REALIZAR_PAGO_CLARO_PAY = "Realiza pago claropay"
    const val GA4_FBSCREEN_CLASS_REALIZAR_PAGO_CODI = "Realiza Pago con Codi"
    const val GA4_FBSCREEN_CLASS_REALIZAR_PAGO_CON_TARJETA = "Realiza pago con tarjeta"
    const val GA4_FBSCREEN_CLASS_REALIZAR_PAGO_LUGARES_PAGO = "Lugares de pago"
    const val GA4_FBSCREEN_CLASS_REALIZA_PAGO_CLARO_PAY = "Realiza pago Claro Pay"
    const val GA4_FBSCREEN_CLASS_REALIZA_PAGO_CODI = "Realiza pago con Codi"
    const val GA4_FBSCREEN_CLASS_REALIZA_PAGO_CODI_EXITO = "Realiza_Pago_con_Codi_Exito"
    const val GA4_FBSCREEN_CLASS_REALIZA_PAGO_LUGARES = "Realiza pago lugares"
    const val GA4_FBSCREEN_CLASS_REALIZA_PAGO_TARJETA = "Realiza pago con tarjeta"
    const val GA4_FBSCREEN_CLASS_RECIBO_DIGITAL = "Recibo digital"
    /**
     * Inline and popup activation classes differ only by pop_up_, as in "inicio_activar_recibo"
     * against "inicio_pop_up_activar_recibo". Unlike their shared content types, these two class
     * strings are distinct.
     */
    const val GA4_FBSCREEN_CLASS_RECIBO_DIGITAL_ACTIVAR_RECIBO = "inicio_activar_recibo"
    const val GA4_FBSCREEN_CLASS_RECIBO_DIGITAL_ERROR = "inicio_recibo_digital_error"
    const val GA4_FBSCREEN_CLASS_RECIBO_DIGITAL_EXITO = "inicio_recibo_digital_exito"
    const val GA4_FBSCREEN_CLASS_RECIBO_DIGITAL_PDF_TYC = "inicio_recibo_digital_pdf_tyc"
    const val GA4_FBSCREEN_CLASS_RECIBO_DIGITAL_POPUP_ACTIVAR_RECIBO = "inicio_pop_up_activar_recibo"
    const val GA4_FBSCREEN_CLASS_RECUPERAR_CONTRASENA = "Recupera_contraseña"
    const val GA4_FBSCREEN_CLASS_RECUPERAR_CONTRASENA_ERROR = "Recupera_contraseña_error"
    const val GA4_FBSCREEN_CLASS_RECUPERAR_CONTRASENA_TYP = "Recupera_contraseña_typ"
    const val GA4_FBSCREEN_CLASS_SERVICIOS_TELMEX = "Servicios Telmex"
    const val GA4_FBSCREEN_CLASS_SITIOS_WIFI = "Sitios wifi y cats"
    const val GA4_FBSCREEN_CLASS_TAE = "TAE"
    /**
     * TAE result classes follow "TAE PKT <package> Exito" for success and "TAE PKT <package> SIN
     * Exito" for failure; for example, Por tiempo gives "TAE PKT Por tiempo Exito" and "TAE PKT
     * Por tiempo SIN Exito". Search by value, since the two internet constants are named
     * TAE_INTENET_EXITO and TAE_PKT_INTERNET_ERROR.
     */
    const val GA4_FBSCREEN_CLASS_TAE_INTENET_EXITO = "TAE PKT Internet Exito"
    const val GA4_FBSCREEN_CLASS_TAE_PKT_INTERNET_ERROR = "TAE PKT Internet SIN Exito"
    const val GA4_FBSCREEN_CLASS_TAE_PKT_SL_ERROR = "TAE PKT Sin limite SIN Exito"
    const val GA4_FBSCREEN_CLASS_TAE_PKT_SL_EXITO = "TAE PKT Sin limite Exito"
    const val GA4_FBSCREEN_CLASS_TAE_PKT_TIEMPO_ERROR = "TAE PKT Por tiempo SIN Exito"
    const val GA4_FBSCREEN_CLASS_TAE_PKT_TIEMPO_EXITO = "TAE PKT Por tiempo Exito"
    /**
     * A class-only value. The business counterpart is the differently worded "Upsell Negocio
     * Error" held by the CFBSCREEN constants.
     */
    const val GA4_FBSCREEN_CLASS_UPSELL_ERROR = "Upsell error"
    const val GA4_FBSCREEN_CLASS_VIDEO_CONFERENCIA = "Videoconferencia_Telmex"
    const val GA4_FBSCREEN_CLASS_VIDEO_CONFERENCIA_CONFIRMACION = "Videoconferencia_Telmex_confirmación"
    const val GA4_FBSCREEN_CLASS_VIDEO_CONFERENCIA_EXITO = "Videoconferencia_Telmex_exito"
    const val GA4_FBSCREEN_CLASS_VIDEO_CONFERENCIA_POPUP = "Pop_up_Videoconferencia"
    const val GA4_FBSCREEN_CLASS_VISUALIZAR_RECIBO = "Recibo Telmex visualizar"
    /**
     * Its identifier has FBSREEN rather than FBSCREEN, so a search for GA4_FBSCREEN_CLASS_ does
     * not list it. Its value equals GA4_FBSCREEN_PAGO_SIN_LOGIN_NUMERO_INCORRECTO and
     * GA4_CATEGORY_PAGO_SIN_LOGIN_NUMERO_INCORRECTO.
     */
    const val GA4_FBSREEN_CLASS_PAGO_SIN_LOGIN_NUMERO_INCORRECTO = "Pago sin login error_numero incorrecto"

    /**
     * The CFBSCREEN_CLASS and CFBSCREEN constants hold the four business-upsell strings twice
     * over, and each also equals a GA4_CATEGORY_ UPSELL_BUSINESS or UUPSELL_BUSINESS value, so
     * each string exists three times. For example, "Upsell Negocio Error" is held by
     * GA4_CATEGORY_UPSELL_BUSINESS_ERROR, GA4_CFBSCREEN_UPSELL_BUSINESS_ERROR and
     * GA4_CFBSCREEN_CLASS_UPSELL_BUSINESS_ERROR.
     */
    const val GA4_CFBSCREEN_CLASS_UPSELL_BUSINESS_DETAIL = "Crece_tu_paquete_negocio"
    const val GA4_CFBSCREEN_CLASS_UPSELL_BUSINESS_ERROR = "Upsell Negocio Error"
    const val GA4_CFBSCREEN_CLASS_UPSELL_BUSINESS_OFFER = "Crece_tu_paquete_confirmacion_negocio"
    const val GA4_CFBSCREEN_UPSELL_BUSINESS_DETAIL = "Crece_tu_paquete_negocio"
    const val GA4_CFBSCREEN_UPSELL_BUSINESS_ERROR = "Upsell Negocio Error"
    const val GA4_CFBSCREEN_UPSELL_BUSINESS_OFFER = "Crece_tu_paquete_confirmacion_negocio"
    const val GA4_CFBSCREEN_UPSELL_BUSINESS_SUCCESS = "Upsell_Negocio_Exito"
    /**
     * Its identifier has two underscores before CLASS, so a search for GA4_CFBSCREEN_CLASS_ misses
     * it. It holds the same success string as GA4_CFBSCREEN_UPSELL_BUSINESS_SUCCESS and
     * GA4_CATEGORY_UUPSELL_BUSINESS_SUCCESS.
     */
    const val GA4_CFBSCREEN__CLASS_UPSELL_BUSINESS_SUCCESS = "Upsell_Negocio_Exito"

}
