-- Report data: two languages (es, en), two servers on this machine (server 1's database is this
-- central one, server 2's is loaded from servidor2.sql), four users of each kind, the fourth on server 2.
create database if not exists sdoctor_es;
create table if not exists sdoctor_es.escolaridad like sdoctor_en.escolaridad;
create table if not exists sdoctor_es.tipovehiculo like sdoctor_en.tipovehiculo;
create table if not exists sdoctor_es.razas like sdoctor_en.razas;
delete from sdoctor.idioma;
insert into sdoctor.idioma values (1, 'Espanol', 'es'), (2, 'English', 'en');
replace into sdoctor_es.escolaridad values (4, 'Primaria');
replace into sdoctor_en.escolaridad values (4, 'Primary school');
replace into sdoctor_es.tipovehiculo values (2, 'Camioneta');
replace into sdoctor_en.tipovehiculo values (2, 'Pickup');
replace into sdoctor_es.razas values (7, 0, 'Pastor aleman');
replace into sdoctor_en.razas values (7, 0, 'German shepherd');
replace into sdoctor.paises values (57, 'Colombia'), (33, 'Francia');
replace into sdoctor.ciudades values (57, 1, 'Bogota'), (33, 1, 'Paris'), (33, 2, 'Lyon');
replace into sdoctor.marcasautos values (3, 'Mazda');
delete from vega_sdoctor.servidores;
insert into vega_sdoctor.servidores values (1, 'centro', '127.0.0.1'), (2, 'norte', '127.0.0.2');
replace into vega_sdoctor.compras_merchant values (50, 'D50amA00Q080'), (51, 'SIN-LICENCIAS');
replace into vega_sdoctor.compras_licencias values ('LF101', 50), ('LF102', 50), ('LP202', 50), ('LP203', 50), ('LC302', 50), ('LC303', 50),
  ('LF104', 50), ('LP204', 50), ('LC304', 50);
replace into sdoctor.usuariofamily values (101, 'LF101', 'ana', 1, 1, 1), (102, 'LF102', 'luc', 1, 1, 1), (103, 'LF103', 'eva', 1, 1, 1), (104, 'LF104', 'ines', 1, 1, 2);
replace into sdoctor.datospersonales values
  (101, 'CC1', 'Ana', 'Diaz', 57, 1, 1, 19800101, 'F', 57, 1, '5551234', 57, '3001234567', 'ana@correo.co', 20200101, 4),
  (102, 'CC2', 'Luc', 'Blanc', 33, 2, 2, 19751231, 'M', 33, 4, '7654321', 33, '612345678', 'luc@mail.fr', 20200102, 4),
  (103, 'CC3', 'Eva', 'Ruiz', 57, 1, 1, 19900615, 'F', 57, 1, '5550000', 57, '3100000000', 'eva@correo.co', 20200103, 4);
replace into sdoctor.usuariopets values (201, 'LP201', 'ana', 1, 1, 1), (202, 'LP202', 'luc', 1, 1, 1), (203, 'LP203', 'eva', 1, 1, 1), (204, 'LP204', 'ines', 1, 1, 2);
replace into sdoctor.mascota values (211, 201, 7, 0), (212, 202, 7, 1), (213, 203, 7, 0), (214, 204, 7, 1);
replace into sdoctor.contactosmascota values
  (1, 211, 'Ana', 'Diaz', 57, 1, 'ana@correo.co', 'F', 1), (2, 211, 'Juan', 'Diaz', 57, 1, 'juan@correo.co', 'M', 2),
  (1, 212, 'Luc', 'Blanc', 33, 2, 'luc@mail.fr', 'M', 2), (1, 213, 'Eva', 'Ruiz', 57, 1, 'eva@correo.co', 'F', 1),
  (1, 214, 'Ines', 'Mora', 33, 1, 'ines@mail.fr', 'F', 2);
replace into sdoctor.propietariosmascota values
  (1, 211, 'Ana', 'Diaz', 57, 1, 'ana@correo.co', 57, 1, '5551234', 57, '3001234567', 'F'),
  (1, 212, 'Luc', 'Blanc', 33, 2, 'luc@mail.fr', 33, 4, '7654321', 33, '612345678', 'M'),
  (1, 213, 'Eva', 'Ruiz', 57, 1, 'eva@correo.co', 57, 1, '5550000', 57, '3100000000', 'F');
replace into sdoctor.usuariocar values (301, 'LC301', 'ana', 'E1', 1, 1, 1), (302, 'LC302', 'luc', 'E2', 1, 1, 1), (303, 'LC303', 'eva', 'E3', 1, 1, 1), (304, 'LC304', 'ines', 'E4', 1, 1, 2);
replace into sdoctor.vehiculos values (311, 301, 3, 2, 2010), (312, 302, 3, 2, 2018), (313, 303, 3, 2, 2021), (314, 304, 3, 2, 2015);
replace into sdoctor.propietariosvehiculos values
  (1, 311, 'Ana', 'Diaz', 57, 1, 'ana@correo.co', 57, 1, '5551234', 57, '3001234567', 'F', 1),
  (1, 312, 'Luc', 'Blanc', 33, 2, 'luc@mail.fr', 33, 4, '7654321', 33, '612345678', 'M', 2),
  (1, 313, 'Eva', 'Ruiz', 57, 1, 'eva@correo.co', 57, 1, '5550000', 57, '3100000000', 'F', 1);
