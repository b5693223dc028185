/*
 * Callbacks notified when the spinner starts opening or closing.
 */
package com.bravira.form.StarkSpinner.Interfaces;

public interface IStatusListener
{
    void spinnerIsOpening();
    void spinnerIsClosing();
}
