-- Server 2's own database (127.0.0.2): the fourth user's personal-data, pet-owner and
-- vehicle-owner rows, and the pet and vehicle that the licence joins read.
replace into sdoctor.datospersonales values
  (104, 'CC4', 'Ines', 'Mora', 33, 1, 2, 19850505, 'F', 33, 1, '5554444', 33, '644444444', 'ines@mail.fr', 20200104, 4);
replace into sdoctor.mascota values (214, 204, 7, 1);
replace into sdoctor.propietariosmascota values
  (1, 214, 'Ines', 'Mora', 33, 1, 'ines@mail.fr', 33, 1, '5554444', 33, '644444444', 'F');
replace into sdoctor.vehiculos values (314, 304, 3, 2, 2015);
replace into sdoctor.propietariosvehiculos values
  (1, 314, 'Ines', 'Mora', 33, 1, 'ines@mail.fr', 33, 1, '5554444', 33, '644444444', 'F', 2);
