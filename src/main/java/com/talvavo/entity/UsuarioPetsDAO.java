/*
 * Reads UsuarioPets rows by licence through EntityManagerHelper's shared licence query.
 */
package com.talvavo.entity;

import java.util.List;

public class UsuarioPetsDAO {

    public List<UsuarioPets> findByLicencias(String[] licencias) {
        return EntityManagerHelper.findByLicencias("UsuarioPets", licencias);
    }
}
