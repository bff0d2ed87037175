/*
 * Declares a class with no members besides its implicit no-argument constructor.
 */
package com.gurtam.bravaro.domain.entities.reports

class ReportsSettings
