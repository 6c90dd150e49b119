/*
 * Reads UsuarioCar rows by licence through EntityManagerHelper's shared licence query.
 */
package com.talvavo.entity;

import java.util.List;

public class UsuarioCarDAO {

    public List<UsuarioCar> findByLicencias(String[] licencias) {
        return EntityManagerHelper.findByLicencias("UsuarioCar", licencias);
    }
}
